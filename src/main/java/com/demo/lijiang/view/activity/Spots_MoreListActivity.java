/*
 * Shows a paged list of scenic spots and products fetched through SpotsmoreLisPresenter, which
 * reports back through getScenicspot_ticketingSuccess or getScenicspot_ticketingError. InitData
 * requests the first page, then wires the title bar, the list, the empty view, load-more and item
 * taps. The page counter is shared by load-more, refresh and both callbacks: load-more raises it,
 * refresh resets it to 1, and a failed later page lowers it again. The success callback drops
 * items whose scenicSpotsId is "0", then replaces the adapter data on page 1 or appends item by
 * item on later pages.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.SpotsmoreListAdapter;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.SpotsMoreLisResponse;
import com.demo.lijiang.presenter.SpotsmoreLisPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.ISpots_MoreListActivity;
import com.demo.lijiang.widgets.CustomLoadMoreView;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Spots_MoreListActivity extends AppCompatActivity implements ISpots_MoreListActivity, SwipeRefreshLayout.OnRefreshListener {
    private static final int DELAY_MILLIS = 1500;
    private RecyclerView recyclerView;
    private SpotsmoreListAdapter spotsmoreListAdapter;
    /**
     * Handed to the adapter at construction, then reassigned to each response's list in the
     * success callback, so after the first response it no longer refers to the list the adapter
     * was built with.
     */
    private volatile List<SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean> list_item1 = new ArrayList<>();
    private SpotsmoreLisPresenter presenter;
    /**
     * Total count from the latest response; load-more compares it with page times pagesize to
     * decide whether another page exists.
     */
    private int recordCount;
    private int page = 1;
    /**
     * Kept as a String because the presenter takes strings; load-more parses it to an int for its
     * end-of-list check.
     */
    private String pagesize = "10";
    private SwipeRefreshLayout refreshLayout;
    private String datess;
    private LosLoadDialog iosLoadDialog;
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spots__more_list);
        iosLoadDialog = new LosLoadDialog(this);
        InitData();
    }
    private void InitData(){
        iosLoadDialog.show();
        presenter = new SpotsmoreLisPresenter(this);
        // The date is formatted once here and reused by load-more and refresh, so every request
        // carries the day the screen was opened.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        datess = sdf.format(new Date(System.currentTimeMillis()));
        presenter.getScenicspot_ticketing("" + pagesize, "" + page, datess, "7");
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    Spots_MoreListActivity.this.finish();
                }
            }
        });
        recyclerView = (RecyclerView)findViewById(R.id.recycler);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.my_comment_srl);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(4));
        // With a known latitude the adapter gets the stored coordinates and a listener whose
        // convertView does nothing.
        if (PublicConfig.latitude != null){
            spotsmoreListAdapter = new SpotsmoreListAdapter(R.layout.layout_travel_rl,list_item1,list_item1,PublicConfig.longitude,PublicConfig.latitude,new BaseAdapterListener<SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean>(){

                @Override
                public void convertView(BaseViewHolder helper, SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean item) {

                }
            });
        } else {
            // Opened before any location is known (PublicConfig's coordinates are empty again after
            // the process is recreated): the rows get 0,0, as the 更多 tap sends before its first fix,
            // and LocationUtil reads a latitude of 0 as distance 0.
            spotsmoreListAdapter = new SpotsmoreListAdapter(R.layout.layout_travel_rl,list_item1,list_item1,"0.0","0.0",null);
        }
        recyclerView.setAdapter(spotsmoreListAdapter);
        if (getApplicationContext() != null){
            View view = getLayoutInflater().inflate(R.layout.none_order, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            spotsmoreListAdapter.setEmptyView(view);
        }
        spotsmoreListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits DELAY_MILLIS (1.5 s) before deciding, so the load-more footer stays
                // visible for at least that long.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With 10 per page, on page 2 and recordCount 18, 20 >= 18 ends loading;
                        // with recordCount 25 the page becomes 3 and is requested.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            spotsmoreListAdapter.loadMoreEnd();
                        } else {
                            page++;
                            presenter.getScenicspot_ticketing("" + pagesize, "" + page, datess, "7");
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, recyclerView);
        spotsmoreListAdapter.setLoadMoreView(new CustomLoadMoreView());
        spotsmoreListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                Intent intent = new Intent(Spots_MoreListActivity.this, ImpressionofLijiang.class);
                // The cast requires the adapter's item type to implement Serializable; otherwise a
                // ClassCastException is thrown on tap.
                intent.putExtra("responsess", (Serializable)adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }


    @Override
    public void getScenicspot_ticketingSuccess(SpotsMoreLisResponse info) {
        iosLoadDialog.dismiss();
        recordCount = info.recordCount;
        // The loop below edits this response list in place.
        list_item1 = info.cooperativeScenicSpotAndProductList;
        //移除无景点信息的项
        for (int i = 0; i < list_item1.size(); i++) {
            if (list_item1.get(i).scenicSpotsId.equals("0")) {
                //景点数据为空，去除为空的项; i steps back so the following item is not skipped
                list_item1.remove(i--);
                spotsmoreListAdapter.notifyDataSetChanged();
            } else {
                if (list_item1.size() > 0) {
                    // For page 1, setNewData is called with the whole filtered list at each kept
                    // item. For later pages, only the current item is appended.
                    if (page == 1) {
                        spotsmoreListAdapter.setNewData(list_item1);
                        refreshLayout.setRefreshing(false);
                    } else {
                        spotsmoreListAdapter.addData(list_item1.get(i));
                    }
                    spotsmoreListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.shortToast(Spots_MoreListActivity.this,"没有更多数据");
                }
            }
        }
        // Runs after the loop even when every item was removed, so the footer always leaves its
        // loading state after a successful response.
        spotsmoreListAdapter.loadMoreComplete();
    }

    @Override
    public void getScenicspot_ticketingError(String error) {
        iosLoadDialog.dismiss();
        // A failed page is asked for again when the footer is tapped.
        if (page > 1) {
            // Page 1 is never lowered, so a failed first page is requested again as page 1.
            page--;
        }
        spotsmoreListAdapter.loadMoreFail();
    }


    @Override
    public void onRefresh() {
         // Restarts from the first page so the success callback replaces the list instead of
         // appending. The spinner is stopped right away, not when the response arrives.
         page =1;
         presenter.getScenicspot_ticketing("" + pagesize, "" + page, datess, "7");
         refreshLayout.setRefreshing(false);
    }
}
