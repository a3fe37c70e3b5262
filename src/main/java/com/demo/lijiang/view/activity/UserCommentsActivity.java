/*
 * Shows the comment list for one destination, with an overall score and four sub-scores as text
 * and bars. Comments load five at a time through UserCommentPresent, which calls back into
 * getUserCommentSuccess or getUserCommentError. intdata copies the destination keys from
 * PublicConfig and builds the adapter, which intview then attaches to the RecyclerView. Every
 * resume and every swipe-to-refresh asks for page 1, and the load-more handler moves page forward
 * and asks for the next one. The success callback replaces the rows when page is 1 and appends
 * them otherwise, so page must already hold the number of the page being answered.
 */
package com.demo.lijiang.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.UserCommentsAdapter;
import com.demo.lijiang.base.BaseApplication;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.UsercommentResponse;
import com.demo.lijiang.presenter.UserCommentPresent;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IUserCommentsActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class UserCommentsActivity extends AppCompatActivity implements IUserCommentsActivity, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView usercontent;
    private TextView yudingbianjie;
    private TextView zuizuofenshu;
    private String businessOrgId;
    private String destinationType;
    private String destinationID;
    /**
     * Total number of comments reported by the last response; the load-more check compares it with
     * the pages fetched so far.
     */
    private int recordCount;
    private UserCommentPresent userCommentPresent;
    private List<UsercommentResponse.RowsBean.TouristDestinationCommentBizBeanListBean> list_item = new ArrayList<>();
    private UserCommentsAdapter userCommentsAdapter;
    private ArrayList<UsercommentResponse.RowsBean.TouristDestinationCommentBizBeanListBean> mThumbViewInfoList = new ArrayList<>();
    /**
     * 1-based page number sent to the presenter; reset to 1 by onResume and onRefresh, advanced
     * only by the load-more handler and stepped back when that page fails.
     */
    private int page = 1;
    /**
     * Page size is kept as a string and passed as-is to the presenter; the load-more check parses
     * it back to an int.
     */
    private String pagesize = "5";
    private CommonTitleBar commonTitleBar;
    private TextView xingjiabi;
    private TextView jingqufuwu;
    private TextView gengduo;
    private SwipeRefreshLayout contactsRefresh;
    private TextView youwantiyan;
    private ProgressBar progressbar1, progressbasr2, progressbasr3, progressbasr4;
    /**
     * Delay in milliseconds between the list asking for more and the page check running.
     */
    private static final int DELAY_MILLIS = 1500;
    /**
     * Preview list, rebuilt from one comment's picture paths each time an image in that row is
     * tapped.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId;
    private SharedPreferences sPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comments);
        themeId = R.style.picture_default_style;
        BaseApplication.addActivity(this);
        commonTitleBar = findViewById(R.id.titlebar);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (CommonTitleBar.ACTION_LEFT_TEXT == action) {
                    finish();
                }
            }
        });
        intdata();
        intview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and reloads from page 1, replacing the list instead of appending.
        page = 1;
        userCommentPresent.getUserComment(businessOrgId, destinationType, destinationID, page + "", pagesize + "");
    }

    public void intdata() {
        userCommentPresent = new UserCommentPresent(this);
        businessOrgId = PublicConfig.businessOrgId;
        destinationType = PublicConfig.destinationType;
        destinationID = PublicConfig.destinationID;

        // intview attaches this adapter to the list, so intdata has to run before intview.
        userCommentsAdapter = new UserCommentsAdapter(R.layout.usercommetnt_item, this);
        userCommentsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter hands back raw rows, so the tapped row is cast to the comment bean
                // to read its picture paths.
                List resultList = adapter.getData();
                selectList.clear();
                List<String> images = ((UsercommentResponse.RowsBean.TouristDestinationCommentBizBeanListBean) resultList.get(position)).picturePathStrList;
                // Each path becomes a LocalMedia, so the external preview can page through every
                // picture of that comment.
                for (int j = 0; j < images.size(); j++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(images.get(j));
                    selectList.add(localMedia);
                }
                // The tapped image view picks the start index: comment_image_0 to comment_image_3
                // open the same list at pictures 0 to 3.
                switch (view.getId()) {
                    case R.id.comment_image_0:
                        PictureSelector.create(UserCommentsActivity.this).themeStyle(themeId).openExternalPreview(0, selectList);
                        break;
                    case R.id.comment_image_1:
                        PictureSelector.create(UserCommentsActivity.this).themeStyle(themeId).openExternalPreview(1, selectList);
                        break;
                    case R.id.comment_image_2:
                        PictureSelector.create(UserCommentsActivity.this).themeStyle(themeId).openExternalPreview(2, selectList);
                        break;
                    case R.id.comment_image_3:
                        PictureSelector.create(UserCommentsActivity.this).themeStyle(themeId).openExternalPreview(3, selectList);
                        break;
                }
            }
        });
        userCommentsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page check and request run DELAY_MILLIS (1.5 s) after the list asks for
                // more, not at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops once the pages already fetched cover recordCount. With recordCount
                        // 12 and page size 5, page 1 gives 5 < 12 and page 2 gives 10 < 12, so
                        // pages 2 and 3 are requested. At page 3, 15 >= 12 ends loading.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            userCommentsAdapter.loadMoreEnd();
                        } else {
                            page++;
                            userCommentPresent.getUserComment(businessOrgId, destinationType, destinationID, page + "", pagesize + "");
                            // Load-more is marked complete when the response arrives.
                        }

                    }
                }, DELAY_MILLIS);
            }
        }, usercontent);
    }

    public void intview() {
        usercontent = findViewById(R.id.usercontent);//用户评论
        yudingbianjie = findViewById(R.id.yudingbianjie);//预订便捷
        xingjiabi = findViewById(R.id.xingjiabi);//性价比
        jingqufuwu = findViewById(R.id.jingqufuwu);//景区服务
        youwantiyan = findViewById(R.id.youwantiyan);//游玩体验
        zuizuofenshu = findViewById(R.id.zuizuofenshu);//总评分
        progressbar1 = findViewById(R.id.progressbar1);
        progressbasr2 = findViewById(R.id.progressbasr2);
        progressbasr3 = findViewById(R.id.progressbar3);
        progressbasr4 = findViewById(R.id.progressbasr4);
        contactsRefresh = findViewById(R.id.contacts_people_refresh);
        contactsRefresh.setOnRefreshListener(this);
        contactsRefresh.setColorSchemeResources(R.color.colorAccent);
        usercontent.setLayoutManager(new LinearLayoutManager(this));
        usercontent.addItemDecoration(new SpaceItemDecoration(4));
        usercontent.setAdapter(userCommentsAdapter);
    }

    @Override
    public void getUserCommentSuccess(UsercommentResponse usercommentResponse) {
        // The count is turned into a string and parsed, so any numeric type converts; a
        // non-numeric value would throw NumberFormatException.
        recordCount = Integer.parseInt(usercommentResponse.page.recordCount + "");
        list_item = usercommentResponse.rows.touristDestinationCommentBizBeanList;
        zuizuofenshu.setText(usercommentResponse.rows.totalCommentLevel + "");
        yudingbianjie.setText(usercommentResponse.rows.totalConvenientReservationFraction + "");
        xingjiabi.setText(usercommentResponse.rows.totalCostPerformance + "");
        jingqufuwu.setText(usercommentResponse.rows.totalScenicServerFraction + "");
        youwantiyan.setText(usercommentResponse.rows.totalPlayExperienceFraction + "");
        // The cast drops any fraction, so a score of 4.7 fills the bar to 4.
        progressbar1.setProgress((int) usercommentResponse.rows.totalConvenientReservationFraction);
        progressbasr2.setProgress((int) usercommentResponse.rows.totalCostPerformance);
        progressbasr3.setProgress((int) usercommentResponse.rows.totalScenicServerFraction);
        progressbasr4.setProgress((int) usercommentResponse.rows.totalPlayExperienceFraction);
        // An empty page only shows a toast, and the adapter keeps the rows it already shows.
        if (list_item.size() > 0) {
            // Page 1 replaces the rows, which resume and refresh rely on; later pages are appended
            // to what is shown.
            if (page == 1) {
                userCommentsAdapter.setNewData(list_item);
                contactsRefresh.setRefreshing(false);
            } else {
                userCommentsAdapter.addData(list_item);
            }
            userCommentsAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.shortToast(this, "暂时没有评论");
        }
        // This runs on both branches, so the load-more footer leaves its loading state even when
        // the page came back empty.
        userCommentsAdapter.loadMoreComplete();
    }

    @Override
    public void getUserCommentError(String msg) {
        // Only a failed load-more page is undone: page steps back so the next attempt asks for the
        // same page, and the footer shows its failure state. A failed page-1 load only shows the
        // message.
        if (page > 1) {
            page--;
            userCommentsAdapter.loadMoreFail();
        }
        ToastUtil.shortToast(this, msg);
    }


    @Override
    public void onRefresh() {
        page = 1;
        userCommentPresent.getUserComment(businessOrgId, destinationType, destinationID, page + "", pagesize + "");
        // The spinner is hidden as soon as the request is sent, not when the response arrives; the
        // success callback also clears it for page 1.
        contactsRefresh.setRefreshing(false);
    }


}
