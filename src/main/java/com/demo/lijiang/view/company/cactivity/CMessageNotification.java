/*
 * Shows the signed-in user's message notifications as a paged list with pull-to-refresh and
 * load-more, and opens CMessageDetialActivity with the tapped row. The activity acts as the view
 * for MessageNotifiPresenter. Requests go out from initView, onRefresh and the load-more callback,
 * and results come back through getMessageSuccess or getMessageError. All three requests share the
 * page counter and post-increment it, so after a request it holds the next page index.
 * getMessageSuccess reads page == 1 to decide between replacing the list and appending to it.
 */
package com.demo.lijiang.view.company.cactivity;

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
import com.demo.lijiang.adapter.MessageNotifiAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.cpresenter.MessageNotifiPresenter;
import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.ciView.ICMessageNotification;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.List;

public class CMessageNotification extends AppCompatActivity implements ICMessageNotification, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout messageRefresh;
    private RecyclerView messageRecycle;
    private MessageNotifiAdapter adapter;
    /**
     * Zero-based index of the next page to request. It is post-incremented when sent, so it reads
     * 1 right after the first page is requested.
     */
    private int page = 0;
    private MessageNotifiPresenter presenter;
    private List<MessageNotifiReponse.RowsBean> data;
    /**
     * Delay in milliseconds between a load-more trigger and the request it sends.
     */
    private static final int DELAY_MILLIS = 1500;
    private LosLoadDialog iosLoadDialog;
    /**
     * Loaded from shared preferences in initView and dereferenced for userId on every request, so
     * it must be present before any request is made.
     */
    private UserInfos userInfo1 = null;

    private boolean isGone = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmessage_notification);
        CommonTitleBar mTilteBar = findViewById(R.id.titlebar);
        mTilteBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_TEXT:
                        // 左边的“返回”被点击
                        finish();
                        break;
                    case CommonTitleBar.ACTION_RIGHT_TEXT:
                        // 右边文字被点击
                        break;
                }
            }
        });
        presenter = new MessageNotifiPresenter(this);
        iosLoadDialog = new LosLoadDialog(this);
        // initView must run after the presenter and dialog are created, because it shows the
        // dialog and sends the first request.
        initData();
        initView();
    }

    private void initData() {
    }

    private void initView() {
        userInfo1 = SharedPreferencesUtils.getBeanByFastJson(this,
                "userInfos", "userInfos", UserInfos.class);
        //下拉刷新
        messageRefresh = (SwipeRefreshLayout) findViewById(R.id.message_refresh);
        //recyclerview
        messageRecycle = (RecyclerView) findViewById(R.id.message_recycle);
        //设置下拉刷新
        messageRefresh.setColorSchemeResources(R.color.colorAccent);
        messageRefresh.setOnRefreshListener(this);
        //RecyclerView设置线性显示,item的间距和适配
        messageRecycle.addItemDecoration(new SpaceItemDecoration(1));
        messageRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageNotifiAdapter(R.layout.cmessages_list_item,isGone);
        messageRecycle.setAdapter(adapter);

        iosLoadDialog.show();
        // The first request sends "0" and leaves page at 1, so getMessageSuccess replaces the
        // list. The page size "10" must match the size check in getMessageSuccess.
        presenter.getMessageS("" + page++, "10", "" + userInfo1.userId, "DWSJAPP");


        /**
         * 设置item监听
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is read from the adapter at click time, so positions also cover rows
                // appended by later pages.
                data = adapter.getData();
                Intent intent = new Intent(CMessageNotification.this, CMessageDetialActivity.class);
                intent.putExtra("messages",(Serializable)data.get(position));
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The Handler is created in a UI callback, so the delayed request runs on the main
                // thread. For example, with page at 1 it sends "1" and leaves page at 2, so the
                // response is appended.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getMessageS("" + page++, "10", "" + userInfo1.userId, "DWSJAPP");
                    }
                }, DELAY_MILLIS);
            }
        }, messageRecycle);
    }


    @Override
    public void getMessageSuccess(MessageNotifiReponse response) {
        iosLoadDialog.dismiss();
        // When recordCount is 0, the adapter data and its load-more state are left untouched and
        // only a toast is shown.
        if (response.page.recordCount > 0) {
            if (page == 1) {
                adapter.setNewData(response.rows);
            } else {
                adapter.addData(response.rows);
            }
            adapter.notifyDataSetChanged();//更新数据
            // The end of data is judged from the size of this page: a page shorter than the
            // requested page size of 10 means there is no more data.
            if (response.rows.size() < 10) {
                adapter.loadMoreEnd();//没有更多数据
            } else {
                adapter.loadMoreComplete();//本次加载完成
            }
        } else {
            ToastUtil.shortToast(this, "暂时没有消息");
        }
    }

    @Override
    public void getMessageError(String msg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, msg);
    }


    @Override
    public void updateReadError(String msg) {

    }

    @Override
    public void updateReadSuccess(String msg) {
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 and then post-incrementing sends "0" and leaves page at 1, so the
        // response replaces the old rows instead of appending to them.
        page = 0;
        adapter.notifyDataSetChanged();
        presenter.getMessageS(page++ + "", "10", userInfo1.userId + "", "DWSJAPP");
        //关闭刷新
        messageRefresh.setRefreshing(false);
    }
}
