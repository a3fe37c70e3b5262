/*
 * Shows a paged list of bookable scenic spots and products for today's date, fetched through a
 * presenter that reports back via getScenicspot_ticketingSuccess or getScenicspot_ticketingError.
 * The fields page, pagesize and recordCount are shared by the first load, pull-to-refresh and
 * load-more. The success callback replaces the list when page is 1 and appends otherwise. Tapping
 * a row opens one of three screens, chosen by the row's scenicSpotsId. A touch-down that comes
 * within 300 ms of the previous one is dropped before it reaches any view.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.Scenicspot_ticketingAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.presenter.Scenicspot_ticketingPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IScenicspot_ticketingActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Scenicspot_ticketingActivity extends AppCompatActivity implements IScenicspot_ticketingActivity, SwipeRefreshLayout.OnRefreshListener {

    private Scenicspot_ticketingAdapter ticketBookingAdapter;
    private RecyclerView recyclerView;
    private TextView productName;
    private String datess;
    private Scenicspot_ticketingPresenter scenicspot_ticketingPresenter;
    /**
     * Starts as an empty list handed to the adapter, then is reassigned to each response's list
     * before that list is set or appended.
     */
    private volatile List<Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean> list_item1 = new ArrayList<>();
    /**
     * Doubles as the mode flag: 1 means the next successful response replaces the list rather than
     * extending it.
     */
    private int page = 1;
    private String pagesize = "10";
    /**
     * Total count from the latest response; with page and pagesize it decides when load-more
     * should stop.
     */
    private int recordCount;
    private SwipeRefreshLayout refreshLayout; //刷新控件
    private LosLoadDialog iosLoadDialog;
    private static final int DELAY_MILLIS = 1500;
    /**
     * Set at construction, so a touch within 300 ms of the activity being created is also dropped.
     */
    private long clicktime = System.currentTimeMillis();
    /** The Impression Lijiang show's scenicSpotsId, the one ImpressionofLijiang opens its detail page with. */
    private static final String IMPRESSION_SPOT_ID = "10000000000004";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenicspot_ticketing);
        iosLoadDialog = new LosLoadDialog(Scenicspot_ticketingActivity.this);
        InitData();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 忽略过快的连续点击
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isFastDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * clicktime is updated on every call, so a burst of taps stays suppressed while each gap is at
     * most 300 ms. For example, downs at 0, 200 and 450 ms give gaps of 200 and 250, and both
     * later taps are ignored.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - clicktime;
        clicktime = time;
        return timeD <= 300;
    }


    private void InitData() {
        // Shown before the first request and dismissed in both callbacks.
        iosLoadDialog.show();
        scenicspot_ticketingPresenter = new Scenicspot_ticketingPresenter(this);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // Computed once, so refresh and load-more keep requesting the date the screen was opened
        // on, even after midnight.
        datess  =formatter.format(curDate);
        scenicspot_ticketingPresenter.getScenicspot_ticketing(datess,"7",""+pagesize, "" + page);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        refreshLayout = findViewById(R.id.my_comment_srl);
        productName = (TextView) findViewById(R.id.productName);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(Scenicspot_ticketingActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(4));
        ticketBookingAdapter = new Scenicspot_ticketingAdapter(R.layout.scenicspot_ticketingitem, list_item1, new BaseAdapterListener<Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean>() {
            @Override
            public void convertView(BaseViewHolder holder, Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean item) {

            }
        });
        ticketBookingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resetting the timestamp after the click means a second tap within 300 ms cannot
                // open a second detail screen.
                clicktime = System.currentTimeMillis();
                // A scenicSpotsId of "0" opens PopularActivity with types "1". The show's id opens
                // its own page, and any other id opens ProductDetailsActivity; in both of those
                // cases the bean is passed as a Serializable extra.
                if (((Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean) adapter.getData().get(position)).scenicSpotsId.equals("0")) {
                    Intent intent = new Intent(Scenicspot_ticketingActivity.this, PopularActivity.class);
                    intent.putExtra("types","1");
                    startActivity(intent);
                } else if (((Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean) adapter.getData().get(position)).scenicSpotsId.equals(IMPRESSION_SPOT_ID)) {
                    // The Impression Lijiang show has its own page, as in ImpressionofLijiang.
                    Intent intent = new Intent(Scenicspot_ticketingActivity.this, ImpressionLijiangActivity.class);
                    intent.putExtra("Scenicspot_ticketingResponse", (Serializable) adapter.getData().get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Scenicspot_ticketingActivity.this, ProductDetailsActivity.class);
                    intent.putExtra("Scenicspot_ticketingResponse", (Serializable) adapter.getData().get(position));
                    startActivity(intent);
                }

            }
        });
        recyclerView.setAdapter(ticketBookingAdapter);
        ticketBookingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The end-of-list check and the next request run only after the 1500 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With page 2 and pagesize 10, 20 items are already loaded, so a
                        // recordCount of 18 ends loading while 25 requests page 3.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            ticketBookingAdapter.loadMoreEnd();
                        } else {
                            // page is raised before the request so the presenter receives the next
                            // page number; the result is appended in
                            // getScenicspot_ticketingSuccess because page is no longer 1. Loading is
                            // marked complete or failed when the response or the error arrives.
                            page++;
                            scenicspot_ticketingPresenter.getScenicspot_ticketing(datess,"7",""+pagesize, "" + page);
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, recyclerView);
    }

    @Override
    public void getScenicspot_ticketingSuccess(Scenicspot_ticketingResponse response) {
        iosLoadDialog.dismiss();

        // Refreshed on every successful response, so the end check follows the server's latest
        // total.
        recordCount = Integer.parseInt(response.recordCount);
        list_item1 = response.cooperativeScenicSpotAndProductList;
        if (list_item1.size() > 0) {

            // Page 1 covers both the first load and a refresh. setNewData discards earlier pages,
            // and the refresh spinner is stopped here too.
            if (page == 1) {
                ticketBookingAdapter.setNewData(list_item1);
                refreshLayout.setRefreshing(false);

            } else {
                ticketBookingAdapter.addData(list_item1);
            }
            ticketBookingAdapter.notifyDataSetChanged();
        } else {
            // An empty page leaves the current list untouched and only shows the toast.
            ToastUtil.shortToast(Scenicspot_ticketingActivity.this, "没有更多数据");
        }
        // Reached in both branches, so the load-more footer is released even when the page came
        // back empty.
        ticketBookingAdapter.loadMoreComplete();
    }

    @Override
    public void getScenicspot_ticketingError(String message) {
        iosLoadDialog.dismiss();
        // A failed load-more page is requested again when the footer is tapped.
        if (page > 1) {
            page--;
        }
        ticketBookingAdapter.loadMoreFail();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success replace the list. The spinner is cleared at once
        // instead of waiting for the response.
        page = 1;
        scenicspot_ticketingPresenter.getScenicspot_ticketing(datess,"7",""+pagesize, "" + page);
        refreshLayout.setRefreshing(false);
    }
}
