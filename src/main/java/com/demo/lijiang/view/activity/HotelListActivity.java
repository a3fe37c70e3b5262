/*
 * Lists hotel products page by page in a RecyclerView, with pull-to-refresh and load-more. Each
 * request sends the page number, a page size of 10, the constant ADAPPGP and two date strings
 * built from today's date with offsets 0 and 1. HotelListSuccess replaces the list on page 1 and
 * appends to it on later pages. The page field is shared by onCreate, the load-more callback,
 * onRefresh and both presenter callbacks, and recordCount from the last response decides when
 * loading stops. Tapping a row opens ImpressionofLijiang with that item and the same two dates.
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.HotelListAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.presenter.HotelListPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IHotelListActivity;
import com.demo.lijiang.widgets.MyToast;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HotelListActivity extends AppCompatActivity implements IHotelListActivity, SwipeRefreshLayout.OnRefreshListener{

    private HotelListPresenter presenter;
    private RecyclerView list_recycler;
    private SwipeRefreshLayout refreshLayout;
    private  HotelListAdapter adapter ;
    /**
     * One-based number of the page last requested; the error callback steps it back but never
     * below 1.
     */
    private int page = 1;
    /**
     * Kept as a string for the request, but parsed as an int when checking for the end of the
     * list.
     */
    private String pagesize = "10";//默认分页大小为10条
    private volatile List<HotelListResponse.ReturnHotelProductMessageResultListBean> list_item1 = new ArrayList<>();
    /**
     * Delay before a load-more request is decided, so the footer spinner shows for about 1.5 s.
     */
    private static final int DELAY_MILLIS = 1500;
    /**
     * Total rows the server reports; it is 0 until the first response, so any load-more before
     * then ends at once.
     */
    private int recordCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_list);

        CommonTitleBar bar = (CommonTitleBar)findViewById(R.id.add_title_bar);
        bar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
            }
        });

        presenter = new HotelListPresenter(this);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatted once and captured by the listeners below, so load-more and item clicks keep
        // the date from when the screen opened, while onRefresh formats a new one.
        final String datess = sdf.format(new Date(System.currentTimeMillis()));

        presenter.HotelList(page + "",pagesize +"","ADAPPGP", DateUtils.getDateStrs(datess,0,"yyyy-MM-dd"),DateUtils.getDateStrs(datess, 1, "yyyy-MM-dd"));


        list_recycler = (RecyclerView)findViewById(R.id.list_recycler);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.my_comment_srl);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
        list_recycler.setLayoutManager(new LinearLayoutManager(this));
        list_recycler.addItemDecoration(new SpaceItemDecoration(4));
        adapter = new HotelListAdapter(R.layout.hotellist_item, list_item1, new BaseAdapterListener<HotelListResponse.ReturnHotelProductMessageResultListBean>() {
            @Override
            public void convertView(BaseViewHolder viewHolder, HotelListResponse.ReturnHotelProductMessageResultListBean item) {

            }
        });

        list_recycler.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, with recordCount 25: after page 2, 2*10=20 is below 25, so
                        // page 3 is requested; after page 3, 30 >= 25 and loading ends.
                        if (page * (Integer.parseInt(pagesize))>=recordCount) {//数据全部加载完毕
                            adapter.loadMoreEnd();
                        } else {
                            // The page is advanced before the response; a failed request steps it
                            // back, so a tap on the footer asks for that page again.
                            page = page + 1;
                            presenter.HotelList(page + "",pagesize +"","ADAPPGP",DateUtils.getDateStrs(datess,0,"yyyy-MM-dd"),DateUtils.getDateStrs(datess, 1, "yyyy-MM-dd"));
                            // Marked complete or failed when the data or the error arrives.
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, list_recycler);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HotelListActivity.this, ImpressionofLijiang.class);
                // The row is cast to Serializable so it can travel in the Intent under the key
                // hotelListResponse.
                intent.putExtra("hotelListResponse", (Serializable) adapter.getData().get(position));
                intent.putExtra("moveInDate", DateUtils.getDateStrs(datess,0,"yyyy-MM-dd"));
                intent.putExtra("moveOutDate",DateUtils.getDateStrs(datess,1,"yyyy-MM-dd"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void HotelListError(String error) {
        MyToast toast = new MyToast(this, error);
        if (page > 1) {
            // Only pages above 1 step back; a failed first page keeps page at 1.
            page = page - 1;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void HotelListSuccess(HotelListResponse hotelListResponse) {
        list_item1 = hotelListResponse.returnHotelProductMessageResultList;
        recordCount = hotelListResponse.recordCount;
        // An empty page only shows "no more"; either way the load-more footer is marked complete.
        if (hotelListResponse.returnHotelProductMessageResultList.size() > 0) {
            // Page 1 means a first load or a refresh, so the data replaces the list and the
            // refresh spinner stops.
            if (page == 1) {
                adapter.setNewData(hotelListResponse.returnHotelProductMessageResultList);
                refreshLayout.setRefreshing(false);
            } else {
                adapter.addData(hotelListResponse.returnHotelProductMessageResultList);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.shortToast(this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final String datess = sdf.format(new Date(System.currentTimeMillis()));
        // Resetting to page 1 makes the next success replace the list instead of appending to it.
        page = 1;
        presenter.HotelList(page + "",pagesize +"","ADAPPGP",DateUtils.getDateStrs(datess,0,"yyyy-MM-dd"),DateUtils.getDateStrs(datess, 1, "yyyy-MM-dd"));
        // The spinner is stopped right away, without waiting for the response.
        refreshLayout.setRefreshing(false);
    }
}
