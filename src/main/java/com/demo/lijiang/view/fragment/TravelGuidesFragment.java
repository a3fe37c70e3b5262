/*
 * Shows the hotel booking and travel-guide screen: a search box, a check-in/check-out date bar, a
 * hotel list and two pagers of guide pages. setView registers on the Otto bus, loads the stored
 * user and starts a location request. initView wires the views. Each time the fragment becomes
 * visible, or a pull-to-refresh finishes, a hotel list is requested from TravelGuidePresenter,
 * which answers through HotelListSuccess or HotelListError; these build or clear the adapter and
 * close the loading dialog. Dates picked in the calendar arrive in doSomeThing and are kept in
 * PublicConfig, where the search button and hotel clicks read them.
 */
package com.demo.lijiang.view.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.HotelListAdapter;
import com.demo.lijiang.adapter.MyFragmentPagerAdapter;
import com.demo.lijiang.adapter.TravelGuideNoticeViewPageAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.event.ReloginEvent;
import com.demo.lijiang.event.ReloginEvents;
import com.demo.lijiang.presenter.TravelGuidePresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.activity.HotelListActivity;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.SearchHotelActivity;
import com.demo.lijiang.view.activity.TravelNotesActivity;
import com.demo.lijiang.view.iView.ItravelGuideFragment;
import com.demo.lijiang.widgets.CalendarDialog;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.RefreshLayout;
import com.demo.lijiang.widgets.ShopView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 旅游指南fragment
 */
public class TravelGuidesFragment extends BaseFragment implements ItravelGuideFragment, CalendarDialog.CallBack {

    /**
     * Inflated only once and then reused, so setView hands back the same layout if the fragment's
     * view is created again.
     */
    protected View rootView;
    private TextView todays;
    private TextView tomorrows;
    private EditText hotel_content;
    private LinearLayout todaylin;
    private LinearLayout tomorrowlin;
    TravelGuidePresenter travelGuidePresenter;
    private TextView jiwan;
    private TextView jitian;
    private RecyclerView list_recycler;
    private RefreshLayout contactsRefresh;

    private static final int DELAY_MILLIS = 1500;
    /**
     * Filled by MyLonLatListener only after a successful location fix; until then both fields keep
     * their default 0.0, which is what the browse statistics report then sends.
     */
    private double latitude;   //纬度
    private double longitude;   //经度
    private LosLoadDialog losLoadDialog; //对话框
    private HotelListAdapter adapter;
    private String ip="";
    /**
     * Null while no user is stored or after ReloginEvents clears it; HotelListSuccess reports
     * browse statistics only while this is set.
     */
    private UserInfo userInfo = null;
    @Override
    public View setView(LayoutInflater inflater) {
        // Registered here and unregistered in onDestroy, so both @Subscribe relogin handlers below
        // receive events for as long as the fragment lives.
        AppBus.getInstance().register(this);
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
        MapUtils mapUtil = new MapUtils();
        this.losLoadDialog=new LosLoadDialog(getActivity());
        mapUtil.getLonLat(getActivity(), new MyLonLatListener()); //获取经纬度
        // Hands this fragment to the dialog as its CallBack; dates picked there come back through
        // doSomeThing.
        CalendarDialog calendarDialog = new CalendarDialog(this);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.qh_activity_hotel, null);
        }
        return rootView;

    }

    @Override
    public void onDestroy() {
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 重新登录清空用户信息
     *
     * @param reloginEvent
     */
    @Subscribe
    public void ReloginEvents(ReloginEvents reloginEvent) {
        // Drops the user, then forces a visibility hint so the hotel list is fetched again; with
        // userInfo null that reload skips the statistics report.
        userInfo = null;
        setUserVisibleHint(true);
    }

    /**
     * 重新登录 userInfo
     *
     * @param reloginEvent
     */
    @Subscribe
    public void ReloginEvent(ReloginEvent reloginEvent) {
        // Rereads the user from the same preference keys that setView reads.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
    }

    // 懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // list_recycler is only assigned in initView, so a visibility hint that arrives earlier
        // neither shows the dialog nor requests data.
        if (!isVisibleToUser || list_recycler == null) {
            return;
        }
        losLoadDialog.show();
        //获取酒店列表
        travelGuidePresenter = new TravelGuidePresenter(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        // datess has to hold today before the request goes out, because the item-click fallback
        // dates are derived from it.
        datess = sdf.format(date);
        // Requests page 1 with ten rows; the loading dialog shown above is closed by whichever
        // result callback runs.
        travelGuidePresenter.HotelList("1", "10", "ADAPPGP", "SJAPP",
                DateUtils.getDateStrs(datess, 0, "yyyy-MM-dd"), DateUtils.getDateStrs(datess, 1, "yyyy-MM-dd"));

    }

    @Override
    public void initView() {
        travelGuidePresenter = new TravelGuidePresenter(this);
        //第一部分搜索
        ImageView img_hotel_search=(ImageView)view.findViewById(R.id.img_hotel_search);
        img_hotel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent hotel=new Intent(getActivity(), SearchHotelActivity.class);
                // Both dates stay null until the calendar has called doSomeThing; in that case
                // null extras are sent.
                hotel.putExtra("moveInDate",PublicConfig.startDate);
                hotel.putExtra("moveOutDate",PublicConfig.endDate);
                // Trimmed, so leading or trailing spaces typed in the box do not reach the search
                // screen.
                hotel.putExtra("hotelShortName",hotel_content.getEditableText().toString().trim());
                startActivity(hotel);
            }
        });
        //刷新
        contactsRefresh = (RefreshLayout) view.findViewById(R.id.contacts_people_refresh);
        if (contactsRefresh != null) {
            contactsRefresh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The refresh header stays visible for 3000 ms; only then is the refresh
                    // completed and the list requested again with a freshly computed today.
                    contactsRefresh.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            contactsRefresh.refreshComplete();
                            if (travelGuidePresenter != null) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = new Date(System.currentTimeMillis());
                                datess = sdf.format(date);
                                travelGuidePresenter.HotelList("1", "10", "ADAPPGP", "SJAPP",
                                        DateUtils.getDateStrs(datess, 0, "yyyy-MM-dd"), DateUtils.getDateStrs(datess, 1, "yyyy-MM-dd"));
                            }

                        }
                    }, 3000);
                }
            });
            final ShopView header = new ShopView(getActivity());
            contactsRefresh.setRefreshHeader(header);
            contactsRefresh.autoRefresh();
        }
        todaylin = (LinearLayout) view.findViewById(R.id.todaylin);
        jiwan = (TextView) view.findViewById(R.id.jiwan);
        jitian = (TextView) view.findViewById(R.id.jitian);
        tomorrowlin = (LinearLayout) view.findViewById(R.id.tomorrowlin);
        todays = (TextView) view.findViewById(R.id.todays);
        tomorrows = (TextView) view.findViewById(R.id.tomorrows);
        hotel_content = (EditText) view.findViewById(R.id.hotel_content);

        //全部酒店
        RxView.clicks(view.findViewById(R.id.more_item)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(getActivity(), HotelListActivity.class));
            }
        });
        travelGuidePresenter = new TravelGuidePresenter(this);
        Date currentTime = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        // Calendar.MONTH counts from 0, hence the +1 when building the labels.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        todays.setText((month + 1) + "月" + day + "日");
        tomorrows.setText((month + 1) + "月" + (day + 1) + "日");

        String startDates = getLastDateStr(new SimpleDateFormat("yyyy-MM-dd").format(currentTime),1);
        String s = startDates.substring(5, 7);
        Log.e("date",s);
        String ss = startDates.substring(8);
        Log.e("date1",ss);

        // Once this is set, setUserVisibleHint stops returning early and can load hotels.
        list_recycler = (RecyclerView) view.findViewById(R.id.hotel_recyclerView);

        //游记攻略：最新 / 推荐，写游记；出行须知
        final ViewPager guidePager = (ViewPager) view.findViewById(R.id.travel_guide_pager);
        // The child fragment manager ties the nested guide pages to this fragment rather than to
        // the activity.
        guidePager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager()));
        // The tabs select pages 0 and 1, so their order must match the pages
        // MyFragmentPagerAdapter supplies.
        view.findViewById(R.id.travel_latest_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidePager.setCurrentItem(0);
            }
        });
        view.findViewById(R.id.travel_recommend_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidePager.setCurrentItem(1);
            }
        });
        view.findViewById(R.id.write_travel_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TravelNotesActivity.class));
            }
        });
        ViewPager noticePager = (ViewPager) view.findViewById(R.id.travel_notice_pager);
        noticePager.setAdapter(new TravelGuideNoticeViewPageAdapter(getChildFragmentManager()));
    }
    /**
     * date1的后某天的时间
     */
    public static String getLastDateStr(String date1, int day) {
        // Both input and output use yyyy-MM-dd, so the result can be fed back into this method.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date date = null;
        try {
            date=sdf.parse(date1);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // Adds whole days in milliseconds; the 24L makes the product long, so day = 1 adds
        // 86,400,000 ms and large day counts do not overflow int.
        java.util.Date date2 = new Date(date.getTime() + day * 24L * 60 * 60 * 1000l);// 获取时间
        String str = sdf.format(date2);
        return str;
    }
    @Override
    public void initData() {

        // A one-second throttle keeps quick repeated taps on the date bar from opening the
        // calendar more than once.
        RxView.clicks(view.findViewById(R.id.todaylin)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                CalendarDialog.getInstance().showDialog(getActivity());
            }
        });
    }

    /**
     * Set only when a hotel list is requested. Item clicks fall back to it for check-in and
     * check-out dates when none were picked, so it must be set before the list is shown.
     */
    private String datess;

    /**
     * 获取酒店列表成功
     *
     * @param hotelListResponse
     */
    @Override
    public void HotelListSuccess(final HotelListResponse hotelListResponse) {
        // Dismissed first so the dialog closes even when the response holds no hotels.
        losLoadDialog.dismiss();
        list_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        list_recycler.addItemDecoration(new SpaceItemDecoration(4));
        //类型列表
        if (hotelListResponse.returnHotelProductMessageResultList.size() > 0) {
            adapter = new HotelListAdapter(R.layout.hotellist_item, hotelListResponse.returnHotelProductMessageResultList, new BaseAdapterListener<HotelListResponse.ReturnHotelProductMessageResultListBean>() {
                @Override
                public void convertView(BaseViewHolder helper, HotelListResponse.ReturnHotelProductMessageResultListBean item) {

                }
            });
            list_recycler.setAdapter(adapter);
            // The search button and a hotel click send the PublicConfig dates written by the
            // calendar, and a hotel click falls back to today and tomorrow from datess.
            adapter.setNewData(hotelListResponse.returnHotelProductMessageResultList);

        }
        if (adapter != null) {
            // The click listener is set again on every success, replacing any earlier one on the
            // same adapter.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //进入酒店页面，传递所选酒店和入住日期
                    Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                    // The row is cast to Serializable for the extra, so the bean type must
                    // implement it or the cast throws ClassCastException.
                    intent.putExtra("hotelListResponse", (Serializable)(adapter.getData().get(position)));
                    // PublicConfig dates are used only when both are set; if either is null,
                    // check-in falls back to datess with offset 0 and check-out to offset 1.
                    intent.putExtra("moveInDate",PublicConfig.startDate != null && PublicConfig.endDate != null ? PublicConfig.startDate : DateUtils.getDateStrs(datess, 0, "yyyy-MM-dd"));
                    intent.putExtra("moveOutDate",PublicConfig.startDate != null && PublicConfig.endDate != null ? PublicConfig.endDate : DateUtils.getDateStrs(datess, 1, "yyyy-MM-dd"));
                    startActivity(intent);
                }
            });
        }

        //上报浏览统计
        if(userInfo !=null){
            // Coordinates are sent as double-to-string text, for example "0.0" when no fix has
            // arrived yet; the browse callbacks dismiss the dialog again.
            travelGuidePresenter.browseStatistics("2",
                    "2", PublicConfig.netip, longitude + "", latitude + "");
        }
    }

    @Override
    public void HotelListError(String message) {
        // Setting an empty list removes hotels shown by an earlier success; before any success
        // there is no adapter to clear.
        ArrayList<HotelListResponse.ReturnHotelProductMessageResultListBean> listBeans = new ArrayList<>();
        if(adapter !=null){
            adapter.setNewData(listBeans);
        }
        losLoadDialog.dismiss();
    }

    @Override
    public void browseStatisticsSuccess(String message) {
        losLoadDialog.dismiss();
    }

    @Override
    public void browseStatisticsError(String message) {
        losLoadDialog.dismiss();
    }

    @Override
    public void doSomeThing(String date1, String date2) {
        // Both dates must be in yyyy-MM-dd form: split("-") yields year, month and day, and parts
        // 1 and 2 are shown as typed, so "03" stays "03" while the labels built in initView show
        // 3.
        String[] split = date1.split("-");
        String mymonth = split[1];
        String myDay = split[2];
        todays.setText(mymonth + "月" + myDay + "日");

        String[] split2 = date2.split("-");
        String tomonth = split2[1];
        String toDay = split2[2];

        tomorrows.setText(tomonth + "月" + toDay + "日");
        // The same DateUtils.getDaySub result fills both the nights label and the day label.
        jiwan.setText("共" + DateUtils.getDaySub(date1, date2) + "晚");
        jitian.setText("第 " + DateUtils.getDaySub(date1, date2) + " 天");
        // Stored in static PublicConfig fields so the search button and hotel clicks, which read
        // them from there, use the picked range.
        PublicConfig.startDate = date1;
        PublicConfig.endDate = date2;
    }

    class MyLonLatListener implements MapUtils.LonLatListener {

        @Override
        public void getLonLat(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // In the AMap location API an error code of 0 marks a successful fix; only then
                // are the coordinates stored, otherwise the code and message are just logged.
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }
}
