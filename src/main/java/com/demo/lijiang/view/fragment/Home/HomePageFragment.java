/*
 * Builds the home tab: a pull-to-refresh page with a top banner, fixed advertisement tiles, a date
 * and weather line, a five-entry shortcut grid and a four-page tabbed pager of child fragments.
 * Server data comes back through HomePagePresenter callbacks that chain into each other: a banner
 * success loads the tiles and then asks for weather, a browse-statistics success asks for the
 * banner again, and a latest-notice success shows a dialog and then asks for the unread count that
 * drives the badge on grid item 3. Login state is userInfo, read from SharedPreferences and reset
 * by the relogin events received over AppBus; it gates notices, the last two pager tabs and grid
 * item 3. initData must run before initView, because setTabs, initRecycleView and the week label
 * read the icons, adapter and date string that initData sets.
 */
package com.demo.lijiang.view.fragment.Home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.HomeOptionsAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.entity.response.LatestMessageRespone;
import com.demo.lijiang.entity.response.NewAdvertisingTipsResult;
import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.entity.response.RestaurantResponse;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.entity.response.UserMessageInfo;
import com.demo.lijiang.entity.response.WeatherInfoResponse;
import com.demo.lijiang.event.AddCommentEvent;
import com.demo.lijiang.event.ReloginEvent;
import com.demo.lijiang.event.ReloginEvents;
import com.demo.lijiang.event.ReloginEventss;
import com.demo.lijiang.presenter.HomePagePresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.GlobalParmss;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.LoginActivity;
import com.demo.lijiang.view.activity.MessageDetialActivity;
import com.demo.lijiang.view.activity.RouteActivity;
import com.demo.lijiang.view.activity.SaveTravelsActivity;
import com.demo.lijiang.view.activity.SpotNoticeActivity;
import com.demo.lijiang.view.iView.IHomePageFragment;
import com.demo.lijiang.widgets.CustomRoundAngleImageView;
import com.demo.lijiang.widgets.MeassagenoticeDialog;
import com.demo.lijiang.widgets.NewAdvertisingTipsDialog;
import com.demo.lijiang.widgets.NoSrcollViewPage;
import com.demo.lijiang.widgets.ObservableScrollView;
import com.demo.lijiang.widgets.RefreshLayout;
import com.demo.lijiang.widgets.ShopView;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * @Description 首页
 */
public class HomePageFragment extends BaseFragment implements IHomePageFragment, SwipeRefreshLayout.OnRefreshListener, ObservableScrollView.OnObservableScrollViewListener, BGABanner.Delegate<ImageView, TopBannerImgResponse> {
    /**
     * Base delay in milliseconds: onRefresh waits this long (1500 ms), while the RefreshLayout
     * listener in initView waits twice as long (3000 ms).
     */
    private static final int DELAY_MILLIS = 1500;
    protected View rootView;
    /**
     * imgurl, imgurl1 and imgurl2 hold the advertiseURL of ad locations "9", "10" and "11" and are
     * sent by the img, img1 and img2 clicks. zuourl and youshangurl hold the URLs of locations "7"
     * and "8". All stay null until the first banner response arrives.
     */
    private String imgurl, imgurl1, imgurl2, zuourl, youshangurl;
    private RecyclerView menuList;
    private String ip;

    private HomePagePresenter homePagePresenter;
    private BGABanner.Adapter<ImageView, TopBannerImgResponse> bannerAdapter;
    private BGABanner mContentBanner;
    private TextView week, yueri;
    private RefreshLayout contactsRefresh;
    private ImageView weatherImg1;

    private List<String> headusername;
    private List<String> dianzanlist;
    private int[] headimage;
    /**
     * Today's date as yyyy-MM-dd, set in initData; feeds the week label and the two dates sent
     * with the advertising tip.
     */
    private String datess;
    private HomeOptionsAdapter homeOptionsAdapter;
    private TabLayout tabs;
    private NoSrcollViewPage fragments;
    /**
     * Last unread-notice count string received in NoReadMessageSuccess.
     */
    private String numbers;
    /**
     * Null means logged out. It is checked before notices, the private tabs and grid item 3 are
     * opened.
     */
    private UserInfo userInfo = null;

    @Override
    public View setView(LayoutInflater inflater) {
        // Registers the @Subscribe methods below on the Otto bus; onDestroy unregisters them.
        AppBus.getInstance().register(this);
        MapUtils mapUtils = new MapUtils();

        // The location arrives asynchronously in MyLonLatListener. Until then latitude and
        // longitude stay 0.0, so browseStatistics may send "0.0" for both.
        mapUtils.getLonLat(getActivity(), new MyLonLatListener());
        // A new view each time: the tab bar replaces this fragment when another tab is chosen,
        // and initData/initView set up the tabs, pager and clicks of the view they are given.
        rootView = inflater.inflate(R.layout.fragment_home_page, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        AppBus.getInstance().unregister(this);
        super.onDestroy();

    }

    /**
     * This handler and ReloginEvent both reload the stored user, so the next visible hint, tab
     * selection or grid tap sees the new login state without rebuilding the page.
     */
    @Subscribe
    public void ReloginEventss(ReloginEventss events) {
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
    }

    /**
     * 重新登录成功反馈
     *
     * @param events
     */
    @Subscribe
    public void ReloginEvent(ReloginEvent events) {
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);

    }

    /**
     * Clears the login and reruns the visibility logic with true, which takes the logged-out
     * branch and hides the unread badge.
     */
    @Subscribe
    public void ReloginEvents(ReloginEvents events) {
        userInfo = null;
        setUserVisibleHint(true);
    }

    /**
     * Runs on every visibility change the framework or ReloginEvents reports; only the "becoming
     * visible" case does any work.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // contactsRefresh is assigned only in initView, so this check skips the work until the
            // view has been built.
            if (contactsRefresh != null) {
                if (userInfo != null) {
                    // Logged in: reports a page view with the fixed codes "4" and "4", the
                    // configured IP and the current coordinates as strings. Its success callback
                    // then reloads the banner.
                    homePagePresenter.browseStatistics("4", "4", PublicConfig.netip, longitude + "", latitude + "");
                } else {
                    // Logged out: hides the unread-count text view of grid item 3.
                    homeOptionsAdapter.getitemView(3).setVisibility(View.GONE);
                }

            }
        }
    }

    @Subscribe
    public void AddCommentEvent(AddCommentEvent events) {
        // Moves the pager to page 3 (MyReleaseFragment). The TabLayoutOnPageChangeListener added
        // in setTabs selects the matching tab, which then runs the login check in onTabSelected.
        fragments.setCurrentItem(3);


    }


    @Override
    public void initView() {
        // Login state is read first, because the notice and tip requests at the end of this method
        // depend on it.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
        mContentBanner = (BGABanner) view.findViewById(R.id.banner_fresco_demo_content);
        menuList = view.findViewById(R.id.menu_rv);

        week = view.findViewById(R.id.week);
        yueri = view.findViewById(R.id.yueri);
        contactsRefresh = view.findViewById(R.id.contacts_people_refresh);

        if (contactsRefresh != null) {
            contactsRefresh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    // Keeps the refresh header visible for 3000 ms, then closes it and requests
                    // the banner list again.
                    contactsRefresh.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            contactsRefresh.refreshComplete();
                            if (homePagePresenter != null)
                                homePagePresenter.getTopBannerImg("1");

                        }
                    }, (long) DELAY_MILLIS * 2);

                }
            });


            ShopView shopView = new ShopView(getActivity());
            contactsRefresh.setRefreshHeader(shopView);
            // Plays the ShopView header and fires the listener once when the page opens. The
            // banner is therefore requested again about 3 s after the call at 221.
            contactsRefresh.autoRefresh();

        }

        weatherImg1 = view.findViewById(R.id.weatherImg1);


        // datess comes from initData; DateUtils.getWeekStr turns it into the weekday text shown
        // before the weather label.
        week.setText(DateUtils.getWeekStr(datess) + "   |   天气");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        int month = calendar.get(Calendar.MONTH);        //获取月
        int day = calendar.get(Calendar.DAY_OF_MONTH);      //获取日


        // Calendar.MONTH is zero-based, so one is added: March returns 2 and is shown as "3月".
        yueri.setText((month + 1) + "月" + day + "日");

        // Every later request uses this presenter. initData also creates one, and whichever method
        // runs last leaves its instance here.
        homePagePresenter = new HomePagePresenter(this);
        homePagePresenter.getTopBannerImg("1");

        tabs = (TabLayout) view.findViewById(R.id.tabs);
        fragments = (NoSrcollViewPage) view.findViewById(R.id.fragments);
        // Needs contentimge from initData, since one tab is created per icon.
        setTabs();


        // Needs homeOptionsAdapter from initData; the click listener is attached to that instance.
        initRecycleView();


        // 监听Banner的点击
        mContentBanner.setDelegate(this);
        //获取最新公告
        if (userInfo != null) {
            // Only a logged-in user gets the latest notice. Its success shows the notice dialog
            // and then asks for the unread count.
            homePagePresenter.getLatestMessage("SKSJAPP");
        }


        //获取最新广告提示
        if (userInfo != null) {
            // Only a logged-in user gets the advertising tip, which opens a dialog in
            // getNewAdvertisingTipsSuccess.
            homePagePresenter.getNewAdvertisingTips("SKSJAPP");
        }

    }

    /**
     * Creates one custom-view tab per icon in contentimge, then wires the pager and tab bar in
     * both directions so that swiping and tapping stay in step.
     */
    public void setTabs() {


        for (int i = 0; i < contentimge.length; i++) {

            LayoutInflater from = LayoutInflater.from(getActivity());
            View inflate = from.inflate(R.layout.select_onclick, null);
            ImageView title = inflate.findViewById(R.id.title);
            title.setImageResource(contentimge[i]);
            TabLayout.Tab tab = tabs.newTab().setCustomView(inflate);
            tabs.addTab(tab);

            // Selects the first tab explicitly, so the bar starts on page 0 to match the pager.
            if (i == 0) {
                tab.select();
            }
        }
        //使用自定义选项卡，所以不给于标题
        fragments.setOffscreenPageLimit(contentimge.length);
        // The offscreen limit set just above equals the page count, so all four child fragments
        // stay alive once created. The adapter is attached only after the tabs exist, because
        // TopTabsAdapter.getCount reads the tab count.
        fragments.setAdapter(new TopTabsAdapter(getChildFragmentManager()));


        // Pager to tab: a swipe or setCurrentItem also moves the tab selection.
        fragments.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

        //tab选中时切换页面，第3、4页未登录时跳转登录
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                fragments.setCurrentItem(tab.getPosition());
                // Pages 2 and 3 (MyCollectionFragment, MyReleaseFragment) need a login. Without
                // one, LoginActivity opens and the pager returns to page 0, and the page listener
                // moves the tab selection back to the first tab as well.
                if (tab.getPosition() == 2 || tab.getPosition() == 3) {
                    if (userInfo == null) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        fragments.setCurrentItem(0);
                    }
                }
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });


        fragments.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Lets the NoSrcollViewPage adjust itself through resetHeight for the newly
                // selected page.
                fragments.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void initData() {


        // throttleFirst lets the first tap through and drops further taps for 3 seconds, so a
        // double tap cannot open two activities.
        RxView.clicks(view.findViewById(R.id.img)).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                        intent.putExtra("url", imgurl);
                        startActivity(intent);
                    }


                });
        RxView.clicks(view.findViewById(R.id.img1)).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                        intent.putExtra("url", imgurl1);
                        startActivity(intent);
                    }


                });
        RxView.clicks(view.findViewById(R.id.img2)).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                        intent.putExtra("url", imgurl2);
                        startActivity(intent);
                    }


                });
        RxView.clicks(view.findViewById(R.id.youshang)).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The two side tiles open RouteActivity with the fixed values "1" and "2",
                        // not with an advertisement URL.
                        Intent intent = new Intent(getActivity(), RouteActivity.class);
                        intent.putExtra("url", "1");
                        startActivity(intent);
                    }


                });
        RxView.clicks(view.findViewById(R.id.youxia)).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(getActivity(), RouteActivity.class);
                        intent.putExtra("url", "2");
                        startActivity(intent);
                    }


                });

        // The labels from R.array.homepage must stay in the same order as the five icons in
        // dataImg and the positions handled in initRecycleView.
        dataList = Arrays.asList(mActivity.getResources().getStringArray(R.array.homepage));
        dataImg = new int[]{R.mipmap.qulvxing, R.mipmap.chazhusu, R.mipmap.zhaomeishi, R.mipmap.kangonggao, R.mipmap.zoujinlijiang};
        // Four tab icons. Their count sets both the number of tabs and the pager's offscreen
        // limit.
        contentimge= new int[]{R.mipmap.youke, R.mipmap.pingtai,R.mipmap.shoucang, R.mipmap.wofabu};

        Date date1 = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        datess = simpleDateFormat.format(date1);

        // The adapter takes the unread count as it stands now; later counts are written straight
        // into the item 3 view through getitemView.
        homeOptionsAdapter = new HomeOptionsAdapter(dataList, dataImg, numbers);
        homePagePresenter = new HomePagePresenter(this);


        //保存游记
        RxView.clicks(view.findViewById(R.id.top_btn)).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {

                Intent intent = new Intent(getActivity(), SaveTravelsActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * A five-column grid holds the five entries of dataImg in a single row.
     */
    private void initRecycleView() {

        menuList.setLayoutManager(new GridLayoutManager(mActivity, 5));
        menuList.setHasFixedSize(true);
        menuList.setAdapter(homeOptionsAdapter);


        homeOptionsAdapter.setItemOnClick(new HomeOptionsAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Grid position decides the action: 0 switches the main tab, 1, 2 and 4 open
                // ImpressionofLijiang with type codes "11", "12" and "13", and 3 opens notices, or
                // login when logged out.
                switch (position) {
                    case 0: {
                        // Hands index 1 to GlobalParmss.sChangeFragment.changge instead of
                        // starting an activity.
                        GlobalParmss.sChangeFragment.changge(1);
                    }
                    break;

                    case 1: {
                        Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                        intent.putExtra("type", "11");
                        startActivity(intent);


                    }
                    break;
                    case 2: {

                        Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                        intent.putExtra("type", "12");
                        startActivity(intent);
                    }
                    break;
                    case 3: {
                        //公告通知，未登录时跳转登录

                        if (userInfo != null) {
                            Intent intent1 = new Intent(getActivity(), SpotNoticeActivity.class);
                            startActivity(intent1);


                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);

                        }

                    }
                    break;


                    case 4: {
                        //走进丽江
                        Intent intent2 = new Intent(getActivity(), ImpressionofLijiang.class);
                        intent2.putExtra("type", "13");
                        startActivity(intent2);

                    }
                    break;

                }


            }


        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    //-----------------------------------------------返回数据--------------------------------------


    @Override
    public void getWeatcherSuccess(List<WeatherInfoResponse> weatherInfoResponse) {
        // Uses only the first element, so the list must hold at least one entry; its weather_pic
        // image is loaded into the icon beside the date.
        WeatherInfoResponse weatherInfoResponse1 = weatherInfoResponse.get(0);
        Glide.with(mActivity).load(weatherInfoResponse1.showapi_res_body.now.weather_pic).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(weatherImg1);


    }

    @Override
    public void getWeatcherError(String error) {

    }

    /**
     * Sorts the ad list by advertiseLocation: "2" goes to the carousel and "7" to "11" go to the
     * five fixed tiles. Each item's advertiseLocation must be non-null, since equals is called on
     * it.
     */
    @Override
    public void getTopBannerImgSuccess(List<TopBannerImgResponse> topBannerImgResponse) {
        List<TopBannerImgResponse> data = new ArrayList<>();
        // A fresh list per response, so the carousel shows only this response's location-"2"
        // items.
        data.clear();

        CustomRoundAngleImageView youshang = view.findViewById(R.id.youshang);
        CustomRoundAngleImageView youxia = view.findViewById(R.id.youxia);
        CustomRoundAngleImageView img = view.findViewById(R.id.img);
        CustomRoundAngleImageView img1 = view.findViewById(R.id.img1);
        CustomRoundAngleImageView img2 = view.findViewById(R.id.img2);


        // Each item is tested against every location code, so an item whose code matches none of
        // them is skipped.
        for (int i = 0; i < topBannerImgResponse.size(); i++) {
            //2代表首页轮播图片
            if (topBannerImgResponse.get(i).advertiseLocation.equals("2")) {


                // The adapter is rebuilt and the data reset for each carousel item, using the list
                // as it has grown so far. For locations [2, 7, 2] the banner first gets [a], then
                // [a, c], and ends holding both.
                bannerAdapter = new BGABanner.Adapter<ImageView, TopBannerImgResponse>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, TopBannerImgResponse model, int position) {
                        //2代表首页轮播位置
                        if (model.advertiseLocation.equals("2")) {
                            Glide.with(mActivity).load(model.advertiseFilePath).placeholder(R.mipmap.none_content)//设置加载中占位图
                                    .error(R.mipmap.none_content)//设置加载异常的图片
                                    .centerCrop().fitCenter().into(itemView);
                        }

                    }
                };


                mContentBanner.setAdapter(bannerAdapter);

                data.add(topBannerImgResponse.get(i));
                // strings is an empty tip list, so the banner items carry no captions.
                mContentBanner.setData(data, strings);


            }

            //7位置的广告
            if (topBannerImgResponse.get(i).advertiseLocation.equals("7")) {

                // Location "7" fills the youshang tile; a failed load shows none_content.
                zuourl = topBannerImgResponse.get(i).advertiseURL;


                Glide.with(getActivity())
                        .load(topBannerImgResponse.get(i).advertiseFilePath)
                        .placeholder(R.mipmap.none_content)//设置加载中占位图
                        .error(R.mipmap.none_content)//设置加载异常的图片
                        .fitCenter().into(youshang);

            }

            //8位置的广告
            if (topBannerImgResponse.get(i).advertiseLocation.equals("8")) {

                // Location "8" fills the youxia tile, and its URL is kept in youshangurl.
                youshangurl = topBannerImgResponse.get(i).advertiseURL;


                Glide.with(getActivity())
                        .load(topBannerImgResponse.get(i).advertiseFilePath)
                        .placeholder(R.mipmap.none_content)//设置加载中占位图
                        .error(R.mipmap.none_content)//设置加载异常的图片
                        .fitCenter().into(youxia);


            }

            //9位置的广告
            if (topBannerImgResponse.get(i).advertiseLocation.equals("9")) {

                imgurl = topBannerImgResponse.get(i).advertiseURL;


                Glide.with(getActivity())
                        .load(topBannerImgResponse.get(i).advertiseFilePath)
                        .placeholder(R.mipmap.none_content)//设置加载中占位图
                        .error(R.mipmap.none_content)//设置加载异常的图片
                        .fitCenter().into(img);


            }
            //10位置的广告
            if (topBannerImgResponse.get(i).advertiseLocation.equals("10")) {

                imgurl1 = topBannerImgResponse.get(i).advertiseURL;


                Glide.with(getActivity())
                        .load(topBannerImgResponse.get(i).advertiseFilePath)
                        .placeholder(R.mipmap.none_content)//设置加载中占位图
                        .error(R.mipmap.none_content)//设置加载异常的图片
                        .fitCenter().into(img1);


            }
            //11位置的广告
            if (topBannerImgResponse.get(i).advertiseLocation.equals("11")) {

                imgurl2 = topBannerImgResponse.get(i).advertiseURL;


                Glide.with(getActivity())
                        .load(topBannerImgResponse.get(i).advertiseFilePath)
                        .placeholder(R.mipmap.none_content)//设置加载中占位图
                        .error(R.mipmap.none_content)//设置加载异常的图片
                        .fitCenter().into(img2);


            }

        }
        // Weather is requested after every banner response, so each refresh also renews the
        // weather icon.
        homePagePresenter.getWeatcher();

    }


    @Override
    public void getTopBannerImgError() {

    }

    @Override
    public void ExcellentRecommendationSuccess(List<TopBannerImgResponse> mContentBanner) {

    }

    @Override
    public void ExcellentRecommendationError(String error) {

    }

    @Override
    public void getScenicspot_ticketingSuccess(Scenicspot_ticketingResponse data) {

    }

    @Override
    public void getScenicspot_ticketingError(String error) {

    }

    @Override
    public void getrestaurantSuccess(List<RestaurantResponse> reponse) {

    }

    @Override
    public void getrestaurantError() {

    }

    @Override
    public void getLatestMessageSuccess(LatestMessageRespone latestMessageRespone) {



        if (userInfo != null) {
            // Type 2 is passed to the shared notice dialog, which shows this notice.
            int type = 2;

            if (latestMessageRespone != null) {

                MeassagenoticeDialog.getInstance().showDialogs(getActivity(), latestMessageRespone, type);
                MeassagenoticeDialog.getInstance().setDialogClickListener(new MeassagenoticeDialog.DialogClickListener() {
                    @Override
                    public void ok() {
                        // Confirming marks the notice read on the server and closes the dialog.
                        homePagePresenter.readFlag(latestMessageRespone.getDocumentContentId());
                        MeassagenoticeDialog.getInstance().dialogClose();

                    }

                    @Override
                    public void quxiao() {
                        // The other button also marks the notice read, then copies the notice into
                        // a RowsBean for MessageDetialActivity.
                        homePagePresenter.readFlag(latestMessageRespone.getDocumentContentId());
                        //跳转到消息详情
                        try {
                            UserMessageInfo.RowsBean rowsBean = new UserMessageInfo.RowsBean();
                            // A non-numeric id makes parseLong throw. The catch then shows a toast
                            // telling the user to look under notices, and the dialog still closes.
                            rowsBean.setDocumentContentId(Long.parseLong(latestMessageRespone.getDocumentContentId()));
                            rowsBean.setDocumentContent(latestMessageRespone.getDocumentContent());
                            rowsBean.setCreatedDate(latestMessageRespone.getCreatedDate());
                            rowsBean.setPagesize(latestMessageRespone.getPagesize());
                            rowsBean.setPage(latestMessageRespone.getPage());
                            rowsBean.setDocumentTitle(latestMessageRespone.getDocumentTitle());
                            rowsBean.setDocumentDisplayPlatformBizBeans(latestMessageRespone.getDocumentDisplayPlatformBizBeans());
                            rowsBean.setDocumentCatagoryName(latestMessageRespone.getDocumentCatagoryName());

                            Intent intent = new Intent(getContext(), MessageDetialActivity.class);
                            intent.putExtra("message", rowsBean);
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtil.shortToast(getContext(), "获取详详情失败，请去公告查看");
                        }
                        MeassagenoticeDialog.getInstance().dialogClose();

                    }
                });
            }
            //获取未读公告的数量
            if (userInfo != null) {
                // The unread count is requested even when the response is null; its result drives
                // the badge on grid item 3.
                homePagePresenter.NoReadMessage("SKSJAPP");
            }
        }

    }

    @Override
    public void getLatestMessageError() {

    }

    @Override
    public void getNewAdvertisingTipsSuccess(List<NewAdvertisingTipsResult> latestMessageRespone) {
        // The shared tip dialog shows the whole list, but the button below acts only on its first
        // entry.
        NewAdvertisingTipsDialog.getInstance().showTipDialog(getActivity(), latestMessageRespone);
        NewAdvertisingTipsDialog.getInstance().setDialogClickListener(new NewAdvertisingTipsDialog.DialogButtonClickListener() {
            @Override
            public void goToSchedule() {
                try {
                    Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                    // With an empty list, get(0) throws; the exception is swallowed and nothing
                    // opens.
                    intent.putExtra("advertisingURL", latestMessageRespone.get(0).getAdvertisingURL());
                    intent.putExtra("NewAdvertisingTips", "NewAdvertisingTips");
                    // The check-in and check-out dates are datess shifted by offsets 0 and 1
                    // through DateUtils.getDateStrs.
                    intent.putExtra("moveInDate", DateUtils.getDateStrs(datess, 0, "yyyy-MM-dd"));
                    intent.putExtra("moveOutDate", DateUtils.getDateStrs(datess, 1, "yyyy-MM-dd"));
                    startActivity(intent);
                } catch (Exception e) {

                }

            }
        });

    }

    @Override
    public void getNewAdvertisingTipsError() {

    }

    @Override
    public void getfindRecommendSuccess(FindRecommendRespone respone) {

    }

    @Override
    public void getfindRecommendError() {

    }

    @Override
    public void queryPlatformSuccess(PlatformResponse platformResponse) {

    }

    @Override
    public void queryPlatformError(String error) {

    }

    @Override
    public void readFlagSuccess(String data) {

    }

    @Override
    public void readFlagError(String error) {

    }

    @Override
    public void onRefresh() {
        // SwipeRefreshLayout callback: waits 1500 ms before asking for the banner list again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                homePagePresenter.getTopBannerImg("1");


            }
        }, DELAY_MILLIS);
    }

    @Override
    public void onObservableScrollViewListener(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    /**
     * Last link in the chain started by setUserVisibleHint: once the page view is recorded, the
     * banner and then the weather are reloaded.
     */
    @Override
    public void browseStatisticsSuccess(String data) {
        //获取头部轮播图
        homePagePresenter.getTopBannerImg("1");

    }

    @Override
    public void browseStatisticsError(String error) {

    }

    @Override
    public void NoReadMessageSuccess(String data) {
        // A count of "0" hides the badge; any other string, such as "5", is shown as is on item 3.
        numbers = data;
        if (!numbers.equals("0")) {
            homeOptionsAdapter.getitemView(3).setVisibility(View.VISIBLE);
            homeOptionsAdapter.getitemView(3).setText(numbers);
        } else {
            homeOptionsAdapter.getitemView(3).setVisibility(View.GONE);

        }


    }

    @Override
    public void NoReadMessageError(String error) {
        // A failed count request hides the badge rather than leaving an old number on screen.
        homeOptionsAdapter.getitemView(3).setVisibility(View.GONE);


    }

    /**
     * Supplies the four child pages by position. Its count follows the tab bar, so pages and tabs
     * cannot differ in number.
     */
    private class TopTabsAdapter extends FragmentPagerAdapter {

        public TopTabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: {
                    return new TouristtravelsFragment();
                }

                case 1: {
                    return new PlatformFragment();
                }
                case 2: {
                    return new MyCollectionFragment();
                }
                case 3: {
                    return new MyReleaseFragment();
                }
                // Not reached in practice: positions run from 0 to getCount() - 1, which is 0 to 3
                // once setTabs has added four tabs.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return tabs.getTabCount();
        }
    }


    /**
     * Carousel taps open ImpressionofLijiang with the item's advertiseURL; an item with a null URL
     * does nothing.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, TopBannerImgResponse model, int position) {

        if (model.advertiseURL != null) {
            String advertiseURL = model.advertiseURL;

            Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
            intent.putExtra("url", advertiseURL);
            startActivity(intent);

        }
    }


    /**
     * Empty tip list passed with every banner setData call.
     */
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Last location fix, 0.0 until the first successful fix; sent with browseStatistics.
     */
    private double latitude;
    private double longitude;
    private List<String> dataList;
    private int[] dataImg;
    private int[] contentimge;
    private List<String> contentlist;

    /**
     * Receives location results from MapUtils.getLonLat started in setView.
     */
    class MyLonLatListener implements MapUtils.LonLatListener {

        @Override
        public void getLonLat(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // An error code of 0 means the fix succeeded; only then are the coordinates
                // replaced.
                if (amapLocation.getErrorCode() == 0) {
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息

                } else {
                    // On failure the error is only logged, and the coordinates keep their earlier
                    // values, which may still be 0.0.
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }

    }
}
