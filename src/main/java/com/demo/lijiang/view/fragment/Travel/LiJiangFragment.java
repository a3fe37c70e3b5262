/*
 * Builds the 走进丽江 tab from five independent requests, each filling its own section: the banner,
 * the visitor count, the thematic routes, the recommended spots and the article category pages.
 * setView reads the logged-in user and starts the location request, initData fixes today's date
 * and creates the presenter, and initView binds the views and sends the requests, so it needs both
 * of the earlier steps. Each success callback fills and shows its section, and each error hides
 * it. The coordinates are written by the location callback whenever it arrives, and are read only
 * at the moments requests, the spots adapter or the more-spots tap use them.
 */
package com.demo.lijiang.view.fragment.Travel;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.BrowseTimesAdapter;
import com.demo.lijiang.adapter.LijiangFmViewPagerAdater;
import com.demo.lijiang.adapter.LijiangRecommandAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.BrowseTimesResponse;
import com.demo.lijiang.entity.response.IntoLijiangTopItemResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.ThematicroutesResponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.presenter.LijiangPresenter;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.Scenicspot_ticketingActivity;
import com.demo.lijiang.view.activity.SearchActivity;
import com.demo.lijiang.view.activity.Spots_MoreListActivity;
import com.demo.lijiang.view.activity.Ticket_BookingActivity;
import com.demo.lijiang.view.fragment.LiJiangChildFragment;
import com.demo.lijiang.view.iView.ILiJiangFragment;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 走进丽江 (bottom tab 1): banner, visitors of the page, thematic routes, recommended scenic spots
 * and the article categories, each category a LiJiangChildFragment page. It is also the way to the
 * scenic spots: search, the ticket lists (by spot, by supplier) and the more-spots list.
 */
public class LiJiangFragment extends BaseFragment implements ILiJiangFragment, BGABanner.Delegate<ImageView, TopBannerImgResponse> {

    /*本页的浏览统计编码，与首页"4"、酒店"2"、客服"3"同一套*/
    private static final String PAGE_CODE = "1";
    /*广告位：走进丽江*/
    private static final String ADV_FLAG = "2";
    /*APP平台*/
    private static final String PLATFORM = "7";
    /*主题线路的浏览编码*/
    private static final String ROUTE_PAGE_CODE = "1001";

    private LijiangPresenter presenter;
    private BGABanner banner;
    private TextView browseTimes;
    private RecyclerView browseList;
    private ViewPager routePager;
    private View routeTitle;
    private RecyclerView spotsList;
    private View spotsTitle;
    private TabLayout tabs;
    private ViewPager pages;

    private UserInfo userInfo;
    /**
     * Both stay 0.0 until a successful fix, and after that hold the last good fix, because failed
     * fixes leave them unchanged.
     */
    private double longitude;
    private double latitude;
    /**
     * Today's date as yyyy-MM-dd, set once in initData, so a tab left open past midnight keeps
     * sending the earlier day.
     */
    private String date;

    @Override
    public View setView(LayoutInflater inflater) {
        // The tourist "userInfo" store, not the company "userInfos" one; null means no logged-in
        // user and decides whether the visit is reported.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
        // The location arrives later; until then the statistics and distances use 0.0.
        new MapUtils().getLonLat(getActivity(), new MyLonLatListener());
        return inflater.inflate(R.layout.tourist1_fragment_lijiang, null);
    }

    @Override
    public void initData() {
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        presenter = new LijiangPresenter(this);
    }

    @Override
    public void initView() {
        banner = view.findViewById(R.id.lijiang_banner);
        browseTimes = view.findViewById(R.id.lijiang_browse_times);
        browseList = view.findViewById(R.id.lijiang_browse_list);
        routeTitle = view.findViewById(R.id.lijiang_route_title);
        routePager = view.findViewById(R.id.lijiang_route_pager);
        spotsTitle = view.findViewById(R.id.lijiang_spots_title);
        spotsList = view.findViewById(R.id.lijiang_spots_list);
        tabs = view.findViewById(R.id.lijiang_tabs);
        pages = view.findViewById(R.id.lijiang_pages);

        banner.setDelegate(this);
        // The visitors' avatars scroll sideways.
        browseList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        spotsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so the spots list does not take scroll gestures itself.
        spotsList.setNestedScrollingEnabled(false);
        // The tabs take their titles from the pager adapter's getPageTitle once
        // getIntoLijiangTopItemSuccess sets it.
        tabs.setupWithViewPager(pages);
        open(R.id.lijiang_search, SearchActivity.class);
        open(R.id.lijiang_tickets, Scenicspot_ticketingActivity.class);
        open(R.id.lijiang_booking, Ticket_BookingActivity.class);
        view.findViewById(R.id.lijiang_spots_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spots_MoreListActivity measures its distances from PublicConfig's coordinates.
                PublicConfig.longitude = longitude + "";
                PublicConfig.latitude = latitude + "";
                startActivity(new Intent(getActivity(), Spots_MoreListActivity.class));
            }
        });

        // The replies may arrive in any order; each touches only its own section, so none waits
        // for another.
        presenter.getTopBannerImg(ADV_FLAG);
        // The same code is passed for both arguments.
        presenter.browseTimes(PAGE_CODE, PAGE_CODE);
        presenter.thematicroute(date, PLATFORM, ROUTE_PAGE_CODE);
        presenter.Scenicspots(PLATFORM, date);
        presenter.getIntoLijiangTopItem();
        // Like the other tabs, the visit is only reported for a logged-in user.
        if (userInfo != null) {
            presenter.browseStatistics(PAGE_CODE, PAGE_CODE, PublicConfig.netip, longitude + "", latitude + "");
        }
    }

    /**
     * A tap on the view opens the screen, with no extras.
     */
    private void open(int id, final Class<?> screen) {
        // Each call captures its own screen class, so one helper serves all three entries.
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }

    @Override
    public void getTopBannerImgSuccess(List<TopBannerImgResponse> topBannerImgResponse) {
        // A fresh adapter is set on every success. A missing or failed image shows none_content
        // instead.
        banner.setAdapter(new BGABanner.Adapter<ImageView, TopBannerImgResponse>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, TopBannerImgResponse model, int position) {
                Glide.with(itemView.getContext()).load(model.advertiseFilePath)
                        .placeholder(R.mipmap.none_content).error(R.mipmap.none_content)
                        .centerCrop().into(itemView);
            }
        });
        // The empty list means no caption text on the slides.
        banner.setData(topBannerImgResponse, new ArrayList<String>());
        banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void getTopBannerImgError() {
        banner.setVisibility(View.GONE);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, TopBannerImgResponse model, int position) {
        // A banner without a URL does nothing when tapped.
        if (model.advertiseURL != null) {
            Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
            intent.putExtra("url", model.advertiseURL);
            startActivity(intent);
        }
    }

    @Override
    public void BrowseTimesSuccess(BrowseTimesResponse browseTimesResponses) {
        // A reply may come after the user has switched to another tab.
        if (browseTimesResponses == null || !isAdded()) {
            return;
        }
        // A null count is shown as "0" in the formatted string.
        browseTimes.setText(getString(R.string.tourist1_browse_times, browseTimesResponses.browseTimesStr == null ? "0" : browseTimesResponses.browseTimesStr));
        // The avatar row is only filled when the reply carries avatars; otherwise it is left as it
        // was.
        if (browseTimesResponses.userPictureURL != null) {
            browseList.setAdapter(new BrowseTimesAdapter(browseTimesResponses));
        }
    }

    /**
     * A failed count leaves the section as it was.
     */
    @Override
    public void BrowseTimesError(String meg) {
    }

    @Override
    public void ThematicroutesSuccess(final List<ThematicroutesResponse> thematicroutesResponse) {
        if (!isAdded()) {
            return;
        }
        // An empty or null list is handled like an error, so the route title and pager are hidden
        // rather than shown empty.
        if (thematicroutesResponse == null || thematicroutesResponse.isEmpty()) {
            ThematicroutesError("");
            return;
        }
        LijiangFmViewPagerAdater adapter = new LijiangFmViewPagerAdater(getActivity(), thematicroutesResponse);
        adapter.setItemOnClick(new LijiangFmViewPagerAdater.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                intent.putExtra("thematicroutesResponses", thematicroutesResponse.get(position));
                startActivity(intent);
            }
        });
        routePager.setAdapter(adapter);
        // The adapter pages endlessly for more than one route; start in the middle so both
        // directions can be swiped.
        if (thematicroutesResponse.size() > 1) {
            // The start item is a multiple of the route count: 3 routes give 3000, and 3000 modulo
            // 3 is 0, so if the adapter takes positions modulo the count it opens on the first
            // route. A single route is not moved.
            routePager.setCurrentItem(thematicroutesResponse.size() * 1000, false);
        }
        routeTitle.setVisibility(View.VISIBLE);
        routePager.setVisibility(View.VISIBLE);
    }

    @Override
    public void ThematicroutesError(String meg) {
        routeTitle.setVisibility(View.GONE);
        routePager.setVisibility(View.GONE);
    }

    @Override
    public void ScenicspotsSuccess(List<ScenicspotsResponse> scenicspotsResponse) {
        if (!isAdded()) {
            return;
        }
        // As with the routes, an empty or null list hides the spots section.
        if (scenicspotsResponse == null || scenicspotsResponse.isEmpty()) {
            ScenicspotsError("");
            return;
        }
        // The coordinates are passed as strings at the time of the reply, "0.0" if no fix has come
        // in yet, and they are not updated by later fixes.
        LijiangRecommandAdapter adapter = new LijiangRecommandAdapter(R.layout.layout_travel_rl, scenicspotsResponse, longitude + "", latitude + "");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                // The whole tapped item is passed as a Serializable extra.
                intent.putExtra("responses", (Serializable) adapter.getItem(position));
                startActivity(intent);
            }
        });
        spotsList.setAdapter(adapter);
        spotsTitle.setVisibility(View.VISIBLE);
        spotsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void ScenicspotsError(String meg) {
        spotsTitle.setVisibility(View.GONE);
        spotsList.setVisibility(View.GONE);
    }

    @Override
    public void getIntoLijiangTopItemSuccess(List<IntoLijiangTopItemResponse> introductionResponses) {
        if (!isAdded()) {
            return;
        }
        // getChildFragmentManager: the pages belong to this tab and go with it when the host
        // replaces it by another tab.
        pages.setAdapter(new CategoryAdapter(getChildFragmentManager(), introductionResponses));
        // Only shown once categories arrive.
        tabs.setVisibility(View.VISIBLE);
    }

    @Override
    public void getIntoLijiangTopItemError(String meg) {
        tabs.setVisibility(View.GONE);
    }

    /**
     * This page does not ask for product details; the pair is part of the presenter's contract.
     */
    @Override
    public void ProductdetailsSuccess(List<ProductDetailsResponses> productDetailsResponses) {
    }

    @Override
    public void ProductdetailsError(String meg) {
    }

    /**
     * The statistics report's reply is not used.
     */
    @Override
    public void browseStatisticsSuccess(String dark) {
    }

    @Override
    public void browseStatisticsError(String meg) {
    }

    /**
     * One LiJiangChildFragment per article category, titled with the category name.
     */
    private static class CategoryAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the list it was given, so getCount and the titles follow its current size.
         */
        private final List<IntoLijiangTopItemResponse> items;

        CategoryAdapter(FragmentManager fm, List<IntoLijiangTopItemResponse> items) {
            // With this behaviour only the page on screen reaches the resumed state; the pages
            // beside it stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.items = items;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for each call, taking the category number from the item at
            // that position.
            return new LiJiangChildFragment(items.get(position).getDocumentCatagoryNo());
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getDocumentCatagoryName();
        }
    }

    // 实现高德定位的接口方法
    class MyLonLatListener implements MapUtils.LonLatListener {
        @Override
        public void getLonLat(AMapLocation aMapLocation) {
            // A null location is ignored. A non-zero error code is logged and leaves the previous
            // coordinates in place.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // Only these fields change; requests already sent and adapters already built
                    // keep the coordinates they read earlier.
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode()
                            + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    }
}
