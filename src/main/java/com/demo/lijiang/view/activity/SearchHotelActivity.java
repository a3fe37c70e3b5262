/*
 * Lists hotels for a stay window with pull-to-refresh and paged loading. The dates and name filter
 * come from the launching Intent; when no check-in date is given, both dates are derived from
 * today's date with offsets 0 and 1, and that rule is repeated for the first load, load-more, item
 * taps and refresh. Requests go through the presenter, which answers with HotelListSuccess or
 * HotelListError. The page field and recordCount, shared by those callbacks and the load-more
 * listener, decide whether another page is requested. Tapping a hotel opens a detail screen with
 * the item and the dates used.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.HotelListAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.presenter.SearchHotelPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.ISearchHotelActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchHotelActivity extends AppCompatActivity implements ISearchHotelActivity, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Delay in milliseconds before each load-more check runs.
     */
    private static final int DELAY_MILLIS =1500;
    private SearchHotelPresenter presenter;
    private String hotelShortName = "";
    private int page =1;
    private String pagesize ="10";
    private HotelListAdapter adapter;
    private RecyclerView list_recycler;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Total record count from the last response; 0 until the first response, so a load-more before
     * then ends paging at once (1 × 10 ≥ 0).
     */
    private int recordCount;
    /**
     * Starts empty and is the adapter's first data; HotelListSuccess later points it at the newest
     * page only.
     */
    private volatile List<HotelListResponse.ReturnHotelProductMessageResultListBean> list_item1 = new ArrayList<>();
    private String moveInDate ;
    private String moveOutDate ;
    /**
     * Column headings, made visible after a successful load and hidden on error.
     */
    private TextView jiudian,pinzhi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hotel);
        CommonTitleBar add_title_bar = (CommonTitleBar) findViewById(R.id.add_title_bar);
        add_title_bar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 1 is handled; any other title-bar action is ignored.
                if (action == 1) {
                    //返回
                    SearchHotelActivity.this.finish();
                }
            }
        });
        jiudian = (TextView) findViewById(R.id.jiudian);
        pinzhi = (TextView) findViewById(R.id.pinzhi);
        Intent intent = getIntent();
        if (intent!=null){
            moveInDate = intent.getStringExtra("moveInDate");
            moveOutDate = intent.getStringExtra("moveOutDate");
            // getStringExtra returns null for a missing extra, so the "" default for the name
            // survives only when there is no Intent.
            hotelShortName = intent.getStringExtra("hotelShortName");
        }
        presenter = new SearchHotelPresenter(this);
        //获取时间日期
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dataformat = new SimpleDateFormat("yyyy-MM-dd");
        String datess = dataformat.format(date);//format(date)方法将Date转换成自己制定的格式类型
        // moveInDate alone decides between the Intent dates and derived ones; moveOutDate is
        // passed as it is, even if null.
        if (moveInDate!=null){
            presenter.HotelList(page + "", pagesize + "", "ADAPPGP", moveInDate, moveOutDate, hotelShortName);
        }else {
            presenter.HotelList(page + "", pagesize + "", "ADAPPGP", DateUtils.getDateStrs(datess, 0, "yyyy-MM-dd"), DateUtils.getDateStrs(datess, 1, "yyyy-MM-dd"), hotelShortName);
        }

        list_recycler = (RecyclerView) findViewById(R.id.list_recycler);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.my_comment_srl);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
        list_recycler.setLayoutManager(new LinearLayoutManager(this));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(4);
        list_recycler.addItemDecoration(spaceItemDecoration);
        adapter = new HotelListAdapter(R.layout.hotellist_item, list_item1, new BaseAdapterListener<HotelListResponse.ReturnHotelProductMessageResultListBean>() {
            @Override
            public void convertView(BaseViewHolder helper, HotelListResponse.ReturnHotelProductMessageResultListBean item) {

            }
        });
        list_recycler.setAdapter(adapter);
        // The empty view fills the list area and is shown by the adapter while it holds no items.
        if (getApplicationContext()!=null) {
            View view = getLayoutInflater().inflate(R.layout.none_order, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(view);
        }

        // Passing list_recycler ties the load-more footer to this list; the page check runs 1500
        // ms after the footer asks for more.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with pagesize 10 and recordCount 25, page 2 gives 20 < 25, so
                        // page 3 is requested; on page 3, 30 ≥ 25 and paging ends.
                        if (page*Integer.parseInt(pagesize)>=recordCount){
                            adapter.loadMoreEnd();
                        }else {
                            // page is increased before the request and rolled back if it fails, so
                            // a failed page is asked for again when the footer is tapped.
                            page++;
                            if (moveInDate!=null){
                                presenter.HotelList(page + "", pagesize + "", "ADAPPGP", moveInDate, moveOutDate, hotelShortName);
                            }else {
                                // datess is the value captured in onCreate, so load-more keeps
                                // using the setup day even after midnight.
                                presenter.HotelList(page + "", pagesize + "", "ADAPPGP", DateUtils.getDateStrs(datess, 0, "yyyy-MM-dd"), DateUtils.getDateStrs(datess, 1, "yyyy-MM-dd"), hotelShortName);
                            }
                            // Loading is marked complete or failed when the response or the error
                            // arrives, not when the request is sent.
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, list_recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                Intent intent = new Intent(SearchHotelActivity.this,ImpressionofLijiang.class);
                // The item is passed whole; the cast throws ClassCastException if its type does
                // not implement Serializable.
                intent.putExtra("hotelListResponse",(Serializable) adapters.getData().get(position));
                // The dates are forwarded using the same rule as the list request, so the detail
                // screen gets the window the list was built for.
                if (moveInDate!=null){
                    intent.putExtra("moveInDate",moveInDate);
                    intent.putExtra("moveOutDate",moveOutDate);
                }else {
                    intent.putExtra("moveInDate",DateUtils.getDateStrs(datess, 0, "yyyy-MM-dd"));
                    intent.putExtra("moveOutDate",DateUtils.getDateStrs(datess, 1, "yyyy-MM-dd"));
                }
                startActivity(intent);
            }
        });

    }

    @Override
    public void HotelListSuccess(HotelListResponse response) {
        jiudian.setVisibility(View.VISIBLE);
        pinzhi.setVisibility(View.VISIBLE);
        list_item1 = response.returnHotelProductMessageResultList;
        recordCount = response.recordCount;

        // An empty page keeps the current items and only shows a toast; loadMoreComplete still
        // runs below so the footer resets.
        if (response.returnHotelProductMessageResultList.size()>0) {
            // Page 1, from the first load or a refresh, replaces the list and stops the refresh
            // spinner; later pages are appended.
            if (page == 1) {
                adapter.setNewData(response.returnHotelProductMessageResultList);
                refreshLayout.setRefreshing(false);
            } else {
                adapter.addData(response.returnHotelProductMessageResultList);
            }
            adapter.notifyDataSetChanged();
        }else {
            ToastUtil.shortToast(this,"没有更多数据");
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void HotelListError(String error) {
        jiudian.setVisibility(View.GONE);
        pinzhi.setVisibility(View.GONE);
        ToastUtil.shortToast(this,error);
        // Page never drops below 1, so after a failed first load or refresh the next request is
        // again for page 1.
        if (page > 1) {
            page--;
        }
        // Puts the footer into its failed state so the user can tap it to retry the same page.
        adapter.loadMoreFail();
    }

    /**
     * Refresh recomputes today's date, unlike load-more, and resets paging to page 1 so the
     * response replaces the list.
     */
    @Override
    public void onRefresh() {
        //获取时间日期
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dataformat = new SimpleDateFormat("yyyy-MM-dd");
        String datess = dataformat.format(date);//format(date)方法将Date转换成自己制定的格式类型
        page = 1;
        if (moveInDate!=null){
            presenter.HotelList(page + "", pagesize + "", "ADAPPGP", moveInDate, moveOutDate, hotelShortName);
        }else {
            presenter.HotelList(page + "", pagesize + "", "ADAPPGP", DateUtils.getDateStrs(datess, 0, "yyyy-MM-dd"), DateUtils.getDateStrs(datess, 1, "yyyy-MM-dd"), hotelShortName);
        }
        // The spinner stops as soon as the request is sent, not when the response arrives.
        refreshLayout.setRefreshing(false);
    }

}
