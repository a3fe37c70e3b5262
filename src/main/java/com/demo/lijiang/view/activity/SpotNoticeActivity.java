/*
 * Shows a paged list of notices, fetched eight at a time through SpotNoticePresenter and shown by
 * UserMessageAdaper in a RecyclerView. Each request sends the page counter and then increments it,
 * so the first request asks for page 0 and its reply is handled with page equal to 1. A reply at
 * page 1 replaces the list and a later one appends; a short or empty page ends load-more, an error
 * steps the counter back, and pull-to-refresh starts again from page 0. Tapping a row opens
 * MessageDetialActivity with that row.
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
import com.demo.lijiang.presenter.SpotNoticePresenter;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.ISpotNoticeActivity;
import com.demo.lijiang.widgets.CustomLoadMoreView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.List;

public class SpotNoticeActivity extends AppCompatActivity implements ISpotNoticeActivity, SwipeRefreshLayout.OnRefreshListener {
    private static final int DELAY_MILLIS = 1500;
    private SwipeRefreshLayout messageRefresh;
    private RecyclerView messageRecycle;
    private UserMessageAdaper userMessageAdaper;
    /**
     * Holds the number of the next page to ask for. After the first request it is 1, which is how
     * getMessageSuccess tells a first page from a later one.
     */
    private int page = 0;
    private SpotNoticePresenter presenter;
    private  boolean isgone=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_notice);
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    SpotNoticeActivity.this.finish();
                }
            }
        });
        // initData has to run first because initView calls presenter.getMessage, and presenter is
        // null until initData sets it.
        initData();
        initView();
    }

    private void initView() {
        messageRefresh = (SwipeRefreshLayout) findViewById(R.id.message_refresh);
        messageRecycle = (RecyclerView) findViewById(R.id.message_recycle);
        messageRefresh.setColorSchemeResources(R.color.colorAccent);
        messageRefresh.setOnRefreshListener(this);
        messageRecycle.addItemDecoration(new SpaceItemDecoration(1));
        messageRecycle.setLayoutManager(new LinearLayoutManager(this));
        userMessageAdaper = new UserMessageAdaper(R.layout.message_list_item,isgone);
        messageRecycle.setAdapter(userMessageAdaper);
        // Sends "0" and leaves page at 1.
        presenter.getMessage(page++ +"","8","SKSJAPP");
        userMessageAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                Intent intent = new Intent(SpotNoticeActivity.this, MessageDetialActivity.class);
                // The tapped row object goes to the detail screen as a Serializable extra under
                // "message".
                intent.putExtra("message",(Serializable)data.get(position));
                startActivity(intent);
            }
        });
        userMessageAdaper.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested 1.5 seconds after the footer comes into view. For
                // example, page++ sends "1" and then sets page to 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getMessage(page++ +"","8","SKSJAPP");
                    }
                },DELAY_MILLIS);
            }
        },messageRecycle);
        userMessageAdaper.setLoadMoreView(new CustomLoadMoreView());
    }

    private void initData() {
        presenter = new SpotNoticePresenter(this);
    }



    @Override
    public void getMessageSuccess(UserMessageInfo userMessageInfos) {
        if (userMessageInfos.getPage().getRecordCount() > 0){
            if (page == 1){
                userMessageAdaper.setNewData(userMessageInfos.getRows());
            }else {
                userMessageAdaper.addData(userMessageInfos.getRows());

            }
            userMessageAdaper.notifyDataSetChanged();
            // Fewer than the 8 rows asked for means this was the last page, so load-more is
            // closed. Exactly 8 rows keep it open for another request.
            if (userMessageInfos.getRows().size()<8){
                userMessageAdaper.loadMoreEnd();
            }else {
                userMessageAdaper.loadMoreComplete();
            }
        }else {
            ToastUtil.shortToast(this,"暂时没有消息");
            userMessageAdaper.loadMoreEnd();
        }
    }

    @Override
    public void getMessageError(String error) {
        ToastUtil.shortToast(this,error);
        // The failed page is asked for again when the footer is tapped.
        page--;
        userMessageAdaper.loadMoreFail();
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the request below send "0", and the reply then arrives with page at
        // 1, so it replaces the list instead of appending.
        page = 0;
        userMessageAdaper.notifyDataSetChanged();
        presenter.getMessage(page ++ +"","8","SKSJAPP");
        // The spinner is hidden as soon as the request is sent, not when the reply arrives.
        messageRefresh.setRefreshing(false);
    }
}
