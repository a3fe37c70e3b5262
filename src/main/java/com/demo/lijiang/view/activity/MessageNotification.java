/*
 * Shows a paged, pull-to-refresh list of user messages fetched through MessagePresenter, which
 * answers through getMessageSuccess or getMessageError. One page counter is shared by every
 * request path: each request sends its current value and then increments it, so the first request
 * sends "0" and leaves it at 1. The success handler uses 1 to tell a fresh first page, which
 * replaces the list, from later pages, which are appended. Load-more requests are posted after a
 * fixed delay, errors step the counter back, and pull-to-refresh resets it to zero.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.UserMessageAdaper;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.UserMessageInfo;
import com.demo.lijiang.presenter.MessagePresenter;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IMessageActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.List;

public class MessageNotification extends AppCompatActivity implements IMessageActivity,SwipeRefreshLayout.OnRefreshListener{

    //加载更多延时
    private static final int DELAY_MILLIS = 1500;

    private MessagePresenter presenter;

    private SwipeRefreshLayout messageRefresh;
    private RecyclerView messageRecycle;
    private UserMessageAdaper userMessageAdaper;
    //网络请求分页
    private int page = 0;

    /**
     * Passed unchanged to the adapter constructor; nothing in this class changes it.
     */
    private boolean isgone =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notification);

        //返回
        CommonTitleBar titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action code 1 from the title bar closes the screen; any other action is ignored.
                if (action == 1) {
                    finish();
                }
            }
        });
        // initData must run first, because initView sends the first request through the presenter
        // that initData creates.
        initData();
        initView();
    }

    private void initView() {
        messageRefresh = (SwipeRefreshLayout) findViewById(R.id.message_refresh);
        messageRecycle = (RecyclerView) findViewById(R.id.message_recycle);
        //设置刷新控件的一个颜色之后，自动默认后面几个颜色
        messageRefresh.setColorSchemeResources(R.color.colorAccent);
        //设置下拉刷新监听
        messageRefresh.setOnRefreshListener(this);
        messageRecycle.addItemDecoration(new SpaceItemDecoration(1));
        messageRecycle.setLayoutManager(new LinearLayoutManager(this));
        userMessageAdaper = new UserMessageAdaper(R.layout.message_list_item,isgone);
        messageRecycle.setAdapter(userMessageAdaper);
        //请求数据
        presenter.getMessage(page++ + "","8","SKSJAPP");
        //点击事件
        userMessageAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data at the tapped position and
                // passed whole as the "message" extra; the cast relies on the row type being
                // Serializable.
                List<UserMessageInfo.RowsBean> data = adapter.getData();
                Intent intent = new Intent(MessageNotification.this,MessageDetialActivity.class);
                intent.putExtra("message",(Serializable) data.get(position));
                MessageNotification.this.startActivity(intent);
            }
        });

        //加载更多
        userMessageAdaper.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request is sent 1500 ms later on the main thread, and page is read only when
                // it runs, so a refresh within that delay changes which page is asked for.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after the first page, page is 1, so this sends "1" and leaves
                        // page at 2.
                        presenter.getMessage(page++ + "", "8","SKSJAPP");
                    }
                }, DELAY_MILLIS);
            }
        }, messageRecycle);
    }

    private void initData() {
        presenter = new MessagePresenter(this);
    }

    /**
     * page has already been incremented when the reply arrives, so page == 1 here means the reply
     * to the request that sent "0".
     */
    @Override
    public void getMessageSuccess(UserMessageInfo userMessageInfo) {
        //1.判断有内容，没有内容吐司
        if(userMessageInfo.getPage().getRecordCount()>0){
//2.根据页数重组数据，第一页时，走地址和数据
            if (page==1){
                // setNewData replaces any rows already shown, which is how a refresh clears the
                // old list.
                userMessageAdaper.setNewData(userMessageInfo.getRows());
            }else {
//多页时只添加数据
                userMessageAdaper.addData(userMessageInfo.getRows());
            }
            // A page of fewer rows than the page size of 8 ends load-more. Otherwise the adapter is
            // told that more pages may follow.
            userMessageAdaper.notifyDataSetChanged();
//根据数据给出更新
            if(userMessageInfo.getRows().size()<8){
                userMessageAdaper.loadMoreEnd();
            }else{
                userMessageAdaper.loadMoreComplete();
            }
        }else{
            // A zero record count shows a toast and ends load-more. The list is left as it was.
            ToastUtil.shortToast(MessageNotification.this,"暂时没有消息");
            userMessageAdaper.loadMoreEnd();
        }
    }

    @Override
    public void getMessageError(String s) {
        // Example: the request that sent "2" left page at 3; stepping back to 2 makes the retry
        // send "2" again.
        ToastUtil.shortToast(MessageNotification.this,s);
        // The failed page is asked for again when the footer is tapped.
        page--;
        userMessageAdaper.loadMoreFail();
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the next request send "0" and return page to 1, so its reply
        // replaces the list instead of appending to it.
        page=0;
        userMessageAdaper.notifyDataSetChanged();
        presenter.getMessage(page++ + "", "8","SKSJAPP");
        // The spinner is hidden as soon as the request is sent, not when the reply arrives.
        messageRefresh.setRefreshing(false);
    }
}
