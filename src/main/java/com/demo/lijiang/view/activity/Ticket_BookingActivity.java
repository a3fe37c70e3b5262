/*
 * Shows a paged, pull-to-refresh list of ticket suppliers and products. The list is fetched
 * through Ticket_BookingPresenter, which calls back into getTicket_BookingSuccess. The page
 * counter is shared by onResume, onRefresh and the delayed load-more runnable. Each request sends
 * the counter's current value and then increments it, so the success handler treats page being 1
 * as a first page and replaces the list; otherwise it appends. Tapping a row stores the chosen
 * destination in the "config1" preferences and opens ProductDetailsActivity with a spot object
 * built from that row.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.TicketBookingAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.entity.response.Ticket_BookingRespone;
import com.demo.lijiang.presenter.Ticket_BookingPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.ITicket_BookingActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

//门票
public class Ticket_BookingActivity extends AppCompatActivity implements ITicket_BookingActivity, SwipeRefreshLayout.OnRefreshListener {

    private Ticket_BookingPresenter ticket_bookingPresenter;
    /**
     * Product type sent with every request; it is "JQMP" unless the one-argument constructor
     * supplies another.
     */
    private String productType = "JQMP";
    /**
     * Index of the next page to request. It is sent as a string and post-incremented at each call,
     * so after a reset and one request it holds 1.
     */
    private int page = 0;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout calendarLin;
    private TicketBookingAdapter ticketBookingAdapter;
    private RecyclerView recyclerView;
    private String pagesize = "8";
    /**
     * Starts as the adapter's initial backing list and is then reassigned to the page carried by
     * each response.
     */
    private volatile List<Ticket_BookingRespone.SupplierAndProductListBean> list_item1 = new ArrayList<>();
    /**
     * Load-more requests wait this long, 1.5 seconds, before asking for the next page.
     */
    private static final int DELAY_MILLIS = 1500;

    public Ticket_BookingActivity() {
    }

    public Ticket_BookingActivity(String productType) {
        this.productType = productType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket__booking);
        recyclerView = findViewById(R.id.recycler);
        calendarLin = findViewById(R.id.commodity_lin);
        InitData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 0, which sends "0" and leaves page at 1, so
        // the reply replaces the existing rows.
        page = 0;
        ticket_bookingPresenter.getTicket_Booking("6", "6", page++ + "", productType);
    }

    private void InitData() {
        ticket_bookingPresenter = new Ticket_BookingPresenter(this);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();                  //点击返回事件
                }
            }
        });
        refreshLayout = findViewById(R.id.my_comment_srl);
        //设置刷新图标颜色
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(Ticket_BookingActivity.this));
        //布局中view的间距
        recyclerView.addItemDecoration(new SpaceItemDecoration(4));
        ticketBookingAdapter = new TicketBookingAdapter(R.layout.list_item, list_item1, new BaseAdapterListener<Ticket_BookingRespone.SupplierAndProductListBean>() {
            @Override
            public void convertView(BaseViewHolder helper, Ticket_BookingRespone.SupplierAndProductListBean item) {
                TextView price = helper.getView(R.id.original_price);//做删除线处理
                // Strikes through the original price on every bound row.
                price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        ticketBookingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(Ticket_BookingActivity.this, ProductDetailsActivity.class);
                // list_item1 only holds the latest page, so read the clicked item from the adapter
                Ticket_BookingRespone.SupplierAndProductListBean item = (Ticket_BookingRespone.SupplierAndProductListBean) adapter.getItem(position);
                intent.putExtra("DestinationID", item.destinationID);
                // commit writes synchronously, so these three values are stored before
                // startActivity runs and the next screen starts.
                SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("config1", MODE_PRIVATE).edit();
                edit.putString("businessOrgId", item.businessOrgId);
                edit.putString("destinationType", item.destinationType);
                edit.putString("destinationID", item.destinationID);
                //提交
                edit.commit();
                intent.putExtra("level", item.level);
                // ProductDetailsActivity shows the spot it is given as "Scenicspot_ticketingResponse".
                Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean spot = new Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean();
                spot.businessOrgId = item.businessOrgId;
                // The id comes from the first scenic spot of the first product, so the row needs
                // both lists non-empty or get(0) throws.
                spot.scenicSpotsId = item.cooperativeProductResultList.get(0).scenicSpotsResultList.get(0).scenicSpotsId;
                spot.destinationID = item.destinationID;
                spot.destinationType = item.destinationType;
                spot.scenicSpotsShortName = item.destinationName;
                spot.scenicSpotsAddress = item.address;
                spot.latiLongitude = item.latiLongitude;
                // The row's single main picture becomes a one-element picture list.
                spot.picturePathList = new ArrayList<>();
                spot.picturePathList.add(new Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean.PicturePathListBean());
                spot.picturePathList.get(0).picturePath = item.mainPicture;
                intent.putExtra("Scenicspot_ticketingResponse", spot);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(ticketBookingAdapter);
        ticketBookingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The counter is read when the delayed runnable fires, not when load-more
                        // was triggered, and is advanced for the following page.
                        ticket_bookingPresenter.getTicket_Booking("6", "6", page++ + "", productType);

                    }
                }, DELAY_MILLIS);
            }
        }, recyclerView);
    }


    @Override
    public void getTicket_BookingSuccess(Ticket_BookingRespone respone) {
        list_item1 = respone.supplierAndProductList;
        if (list_item1.size() > 0) {
            // The counter was advanced when the request was sent, so 1 here marks the reply to a
            // page-0 request. For example, refresh sends "0", page becomes 1, and the rows are
            // replaced; a later load-more sends "1", page becomes 2, and the rows are appended.
            if (page == 1) {
                ticketBookingAdapter.setNewData(list_item1);
            } else {
                ticketBookingAdapter.addData(list_item1);
            }
            ticketBookingAdapter.notifyDataSetChanged();
            // A page shorter than 6 rows is treated as the last one and ends load-more; a full
            // page re-arms it.
            if (list_item1.size() < 6) {
                ticketBookingAdapter.loadMoreEnd();
            } else {
                ticketBookingAdapter.loadMoreComplete();
            }
        } else {
            // An empty page leaves the shown rows unchanged and only shows a short toast.
            ToastUtil.shortToast(Ticket_BookingActivity.this, "没有更多数据");
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and reloads page 0; the spinner is hidden at once rather than when the
        // reply arrives.
        page = 0;
        ticket_bookingPresenter.getTicket_Booking("6", "6", page++ + "", productType);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void getTicket_BookingError(String e) {

    }
}
