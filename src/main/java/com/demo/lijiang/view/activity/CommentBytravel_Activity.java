/*
 * Shows the comments on one travel note in pages, with pull-to-refresh and load-more, and lets a
 * logged-in user post a new comment. The note id and title come from the "tTravelsId" and
 * "TravelsTitle" intent extras. The field page is shared state: the first load, a refresh and a
 * successful post reset it to 1, load-more increments it, and a failed fetch on a later page
 * decrements it. Every fetch goes through presenter.findCommentBytravelId, and
 * findCommentBytravelIdSuccess uses page to decide whether to replace the list or append to it.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.CommentBytravelAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.CommentBytravelResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.presenter.CommentBytravelPresenter;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.ICommentBytravel_Activity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 游记评论
 */
public class CommentBytravel_Activity extends AppCompatActivity implements ICommentBytravel_Activity,SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout contactsRefresh;
    /**
     * Both load-more and pull-to-refresh wait this long before sending their request.
     */
    private static final int DELAY_MILLIS = 1500;
    private RecyclerView comment_content;
    private EditText edit_details;
    private TextView user_name;
    private Button endorse_details;
    private CommentBytravelPresenter presenter;
    private String tTravelsId;
    private String TravelsTitle;
    private CommentBytravelAdapter adapter;
    /**
     * Stays 0 until the first reply arrives, so a load-more before then ends loading at once,
     * because page*6 >= 0.
     */
    private int recordCount;
    private int page = 1; // 页数
    /**
     * Kept as a string: it is parsed for the load-more check and sent to the presenter as text.
     */
    private String pagesize = "6";
    /**
     * A null value means no user is logged in. It is read only in initView, and posting depends on
     * it.
     */
    private UserInfo userInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_bytravel_);

        // getStringExtra returns null for a missing extra, so the title and the id used in
        // requests can be null.
        Intent intent = getIntent();
        if (intent != null) {
            tTravelsId = intent.getStringExtra("tTravelsId");
            TravelsTitle = intent.getStringExtra("TravelsTitle");
        }

        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch(action){
                    case CommonTitleBar.ACTION_LEFT_TEXT:
                        finish();
                        break;
                }
            }
        });
        initView();
    }

    private void initView() {
        presenter = new CommentBytravelPresenter(this);
        // The logged-in user is read once, as a bean parsed with FastJson from the "userInfo"
        // preferences.
        userInfo = (UserInfo) SharedPreferencesUtils.getBeanByFastJson(this,"userInfo","userInfo", UserInfo.class);
        comment_content = (RecyclerView) findViewById(R.id.comment_content);
        user_name = (TextView)findViewById(R.id.user_name);
        user_name.setText(TravelsTitle);
        contactsRefresh = (SwipeRefreshLayout) findViewById(R.id.contacts_content_refresh);
        // 下拉刷新
        contactsRefresh.setOnRefreshListener(this);
        contactsRefresh.setColorSchemeResources(R.color.colorAccent);
        comment_content.setLayoutManager(new LinearLayoutManager(this));
        comment_content.addItemDecoration(new SpaceItemDecoration(2));
        adapter = new CommentBytravelAdapter(R.layout.commentbytravel_list_item,this);
        // The load-more listener is bound to comment_content and fires when the list scrolls to
        // its footer.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with 6 rows per page and recordCount 14, page 2 covers 12 rows,
                        // so page 3 is fetched; on page 3, 18 >= 14 ends loading. recordCount is
                        // the total the last page reply reported.
                        if ((page*Integer.parseInt(pagesize)) >= recordCount) {
                            adapter.loadMoreEnd();
                        }else {
                            page++;
                            presenter.findCommentBytravelId(tTravelsId, "" + pagesize, "" + page);
                            // Loading is marked complete or failed when the data or the error
                            // arrives, not when the request is sent.
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, comment_content);
        // The empty view is inflated without a parent, so its layout params are set explicitly to
        // make it fill the list.
        if (this.getApplicationContext() != null){
            View view = getLayoutInflater().inflate(R.layout.rv_empty, null);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(lp);
            adapter.setEmptyView(view);
        }
        comment_content.setAdapter(adapter);
        user_name = (TextView)findViewById(R.id.user_name);
        edit_details = (EditText)findViewById(R.id.edit_details);
        endorse_details = (Button) findViewById(R.id.endorse_details);
        // The first page is requested here. Its reply arrives in findCommentBytravelIdSuccess with
        // page still 1, so it replaces the list.
        presenter.findCommentBytravelId(tTravelsId,""+pagesize,""+ page);


        endorse_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the screen shows a toast, opens LoginActivity and finishes
                // itself, so any typed comment is lost.
                if (userInfo == null){
                    ToastUtil.shortToast(CommentBytravel_Activity.this, "请先登录");
                    Intent intent = new Intent(CommentBytravel_Activity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    // TextUtils.isEmpty does not trim, so a whitespace-only comment passes this
                    // check and is sent untrimmed.
                    if (TextUtils.isEmpty(edit_details.getText().toString())){
                        ToastUtil.shortToast(CommentBytravel_Activity.this,"请输入评论内容");
                    }else {
                        presenter.addTravelsComment(tTravelsId,edit_details.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * 成功返回评论列表
     * @param bean
     */
    @Override
    public void findCommentBytravelIdSuccess(CommentBytravelResponse bean) {
        // recordCount is updated before the rows are checked, so even an empty reply resets the
        // total used by the load-more check.
        recordCount = bean.page.recordCount;
        // An empty page shows a toast; on page 1 it also clears the list and stops the refresh
        // spinner.
        if (bean.rows.size()>0){
            if (page == 1) {
                adapter.setNewData(bean.rows);
                contactsRefresh.setRefreshing(false);
            } else {
                adapter.addData(bean.rows);
            }
            adapter.notifyDataSetChanged();
        }else {
            if (page == 1) {
                adapter.setNewData(bean.rows);
                contactsRefresh.setRefreshing(false);
            }
            ToastUtil.shortToast(CommentBytravel_Activity.this,"暂时没有评论");
        }
        // Runs for both empty and non-empty replies, so the load-more footer is released either
        // way.
        adapter.loadMoreComplete();
    }

    @Override
    public void findCommentBytravelIdError(String message) {
        // The refresh spinner is stopped on any error, whichever request failed.
        contactsRefresh.setRefreshing(false);
        // A failed page is asked for again when the footer is tapped.
        if (page > 1) {
            page--;
        }
        // Example: if fetching page 3 fails, page goes back to 2, so the next load-more increments
        // it to 3 and asks for the same page again.
        adapter.loadMoreFail();
        ToastUtil.shortToast(CommentBytravel_Activity.this, message);
    }

    @Override
    public void addTravelsCommentSuccess(String message) {
        // Page 1 is fetched again after posting, which replaces the list.
        page = 1;
        // The list only changes when this reply reaches findCommentBytravelIdSuccess; the notify
        // call below runs before that, and the input box is cleared right away.
        presenter.findCommentBytravelId(tTravelsId,""+pagesize,""+ page);
        adapter.notifyDataSetChanged();
        edit_details.setText("");
    }

    /**
     * A failed post shows no message and leaves the typed text in place.
     */
    @Override
    public void addTravelsCommentError(String message) {

    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The spinner started by the pull is stopped later, by the page-1 success branch
                // or by the error handler.
                page = 1;
                presenter.findCommentBytravelId(tTravelsId,""+pagesize,""+ page);
            }
        },DELAY_MILLIS);
    }
}
