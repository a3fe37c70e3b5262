/*
 * Shows a 2D AMap map centred on a fixed endpoint, with a faint ground image laid over it, markers
 * for points fetched through the presenter, and a scrollable tab strip whose pages each hold a
 * MapFragment for one category code. A location helper fills the current latitude and longitude,
 * which the locate button and the route button read later. The route button sends a drive query,
 * and its callback draws the first returned path. Each finished camera move starts reverse
 * geocoding that writes the address text. Otto events and presenter callbacks add further markers,
 * and the map view is driven through the activity lifecycle callbacks.
 */
package com.demo.lijiang.view.activity.Map.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.GroundOverlay;
import com.amap.api.maps2d.model.GroundOverlayOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.LijiangRecommandAdapter;
import com.demo.lijiang.entity.request.MarketBean;
import com.demo.lijiang.event.MapEvent;
import com.demo.lijiang.utils.AMapUtil;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DrivingRouteOverLay;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.Map.iview.INavigationActivity;
import com.demo.lijiang.view.activity.Map.presenter.Navigationpresenter;
import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;
import com.demo.lijiang.view.activity.Map.response.lineLIstResponse;
import com.demo.lijiang.view.activity.Map.response.serverIdResponse;
import com.demo.lijiang.view.fragment.MapFragment;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * The activity is its own listener for map clicks, camera changes, geocoding, route search and
 * presenter results. The registrations are made in initMap, setMap and onCreate.
 */
public class Navigation_GuideActivity extends AppCompatActivity implements AMap.OnMapClickListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener, INavigationActivity {
    private AMap aMap;
    MapView mapView = null;
    private GeocodeSearch geocoderSearch;
    private String formatAddress;
    /**
     * Set only by MyLonLatListener on a successful fix, so both stay 0 until then. The route
     * button checks for that; the locate button does not.
     */
    private double latitude,longitude;
    /**
     * The chosen position: first the initial marker's position, then the camera target after each
     * finished camera move.
     */
    private LatLng mFinalChoosePosition;
    private int[] contentimge;
    private TabLayout tabs;
    private ViewPager fragments;
    private LatLonPoint latLonPointStart;
    /**
     * Fixed in onCreate and never reassigned in this class. The initial marker, the overlay setup,
     * the endpoint button and the route destination all read it.
     */
    private LatLonPoint latLonPointEnd;
    /**
     * Only this value makes searchRouteResult build and send a query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private ProgressDialog progDialog = null;
    /**
     * Six labels whose order fixes the tab index. onTabSelected, onTabUnselected and
     * TopTabsAdapter all switch on that index, so adding or moving a label means changing every
     * switch and contentimge too.
     */
    private String[] tabLists={"景点","厕所","商铺","售票窗口","酒店宾馆","民宿"};
    private LinearLayout isgone;
    private ImageView fangxiang;
    /**
     * True means the pager is hidden. The isgone click flips it before acting, so the first click
     * shows the pager.
     */
    private boolean isGone=true;
    private MarkerOptions markerOption;
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    private TextView address;
    private ImageButton locationButton;
    private ImageView centerImage;
    private Animation centerAnimation;
    private List<MarketBean> marketList;
    private String cityCode;
    /**
     * Replaced by each SportInfoSuccess call; the markers there are drawn straight from the
     * response.
     */
    private  List<SportInfoResponse.NavigationServerSportsResponeListBean>  results;
    /**
     * Holds whichever marker was added last; each add overwrites it, so earlier markers are
     * reachable only through the map itself.
     */
    private Marker locationMarker;
    private GroundOverlay groundoverlay;
    private UiSettings uiSettings;
    /**
     * Created after initMap, but the tab listener that uses it fires only on selections after it
     * is registered. So it is set before any tab request is made.
     */
    Navigationpresenter presenter ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_guide);
        mapView = findViewById(R.id.mapview);
        address = findViewById(R.id.address);
        tabs = findViewById(R.id.tabs);
        fragments = findViewById(R.id.viewPager);
        isgone = findViewById(R.id.isgone);
        fangxiang = findViewById(R.id.fangxiang);
        locationButton = (ImageButton) findViewById(R.id.position_btn);
        centerImage = (ImageView)this.findViewById(R.id.center_image);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        centerAnimation = AnimationUtils.loadAnimation(this, R.anim.center_anim);
        //终点位置
        latLonPointEnd = new LatLonPoint( 27.033658,100.269399);
        //获取经度和纬度
        MapUtils mapUtils = new MapUtils();
        // The fix is delivered through MyLonLatListener, and nothing below waits for it. Code that
        // reads latitude or longitude must allow for 0,0.
        mapUtils.getLonLat(this, new MyLonLatListener());
        // Depends on mapView.onCreate above having run, because initMap calls mapView.getMap().
        initMap();
        presenter = new Navigationpresenter(this);
        String tocdes= "JD";
        String reftype = "Y";
        // Loads the first category on start, with the same arguments the tab-0 branch of
        // onTabSelected sends. Tab 0 is selected before its listener exists, so it never sends
        // this request itself.
        presenter.SportInfo("10000000000002","",tocdes,"N",reftype);

        // Registered after initMap has set aMap, which MapEvent uses; paired with the unregister
        // in onDestroy.
        AppBus.getInstance().register(this);
    }




    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

        // Closed before any branch, so the spinner goes away on success, on an empty result and on
        // error alike.
        dissmissProgressDialog();
        // Removes every overlay, including the ground image and the start and end markers the
        // route button just added, before the route is drawn.
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    this.mDriveRouteResult = result;
                    // Only the first returned path is drawn; any others are ignored.
                    final DrivePath drivePath = this.mDriveRouteResult.getPaths().get(0);
                    DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(
                            this, aMap, drivePath,
                            this.mDriveRouteResult.getStartPos(),
                            this.mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // Removing this overlay's own items before adding them keeps a repeat call
                    // from stacking lines.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    AMapUtil.getFriendlyTime(dur);
                    AMapUtil.getFriendlyLength(dis);
                    mDriveRouteResult.getTaxiCost();
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.shortToast(this, "对不起，没有搜索到相关数据！");
                }

            } else {
                ToastUtil.shortToast(this, "对不起，没有搜索到相关数据！");
            }
        } else {
            // Any other code is shown as bare text; for example, a code of 1802 appears as the
            // toast "1802".
            ToastUtil.shortToast(getApplicationContext(), "" + errorCode);
        }

    }
    /**
     * Otto calls this for each MapEvent posted on AppBus while the activity is registered. It adds
     * a draggable marker at the event's two coordinates, with the event's name as snippet, opens
     * the marker's info window and zooms to level 16 on it.
     */
    @Subscribe
    public void MapEvent(MapEvent event) {
        locationMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.mapjd))
                .anchor(0.5f, 0.5f)
                .position(new LatLng(event.getJindu(), event.getWeidu()))
                .snippet(event.getServerSportsName())
                .draggable(true));
        // getCodeKey must be non-null here, since equals is called on it.
        if (event.getCodeKey().equals("JD")){
            locationMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.mapjd));
        }
        locationMarker.showInfoWindow();
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(event.getJindu(), event.getWeidu()),16));
    }
    /**
     * The id, map id and line-list callbacks below, and the sport-info error, have empty bodies,
     * so those presenter results change nothing on screen.
     */
    @Override
    public void serverSportsIdSuccess(serverIdResponse response) {

    }

    @Override
    public void serverSportsIdError(String error) {

    }

    /**
     * Presenter result for a category request. It moves the camera to the first item and adds a
     * marker for each item.
     */
    @Override
    public void SportInfoSuccess(SportInfoResponse response) {
        // Needs a non-empty list. Element 0 gives the camera target, and its latiLongitude must
        // hold at least two comma-separated numbers, or get(1) or parseDouble throws.
        results = response.navigationServerSportsResponeList;
        String latiLongitude = response.navigationServerSportsResponeList.get(0).latiLongitude;
        String[] split = latiLongitude.split(",");
        List<String> latlonglist = new ArrayList<>();
        for (String s : split) {
            latlonglist.add(s);
        }
        // The second piece goes in first and the first piece second. For a value "a,b" the call is
        // baidu2AMap(b, a), and the returned [0] and [1] become latitude and longitude.
        double[] doubles = LijiangRecommandAdapter.baidu2AMap(Double.parseDouble(latlonglist.get(1)), Double.parseDouble(latlonglist.get(0)));
        List<Double> doubllelist = new ArrayList<>();
        for (double aDouble : doubles) {
            doubllelist.add(aDouble);
        }
        Double aDouble = doubllelist.get(0);
        Double aDouble1 = doubllelist.get(1);
        // Only the camera uses the converted point; the markers below use each item's latitude and
        // longitude fields directly.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aDouble,aDouble1),16));
        // Adds one hue-210 marker per item without clearing the map, so responses from repeated
        // tab switches build up on it.
        for (int i =0;i<response.navigationServerSportsResponeList.size();i++) {
            locationMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210))
                    .anchor(0.5f, 0.5f)
                    .position(new LatLng(response.navigationServerSportsResponeList.get(i).latitude, response.navigationServerSportsResponeList.get(i).longitude))
                    .snippet(response.navigationServerSportsResponeList.get(i).serverSportsName)
                    .draggable(true));
            locationMarker.showInfoWindow();
        }
    }


    @Override
    public void SportInfoError(String error) {

    }

    @Override
    public void findMapIdSuccess(String mapId) {

    }

    @Override
    public void findMapIdError(String error) {

    }

    @Override
    public void MapIdlistSuccess(lineLIstResponse response) {

    }

    @Override
    public void MapIdlistError(String error) {

    }

    /**
     * Receives location results from MapUtils. On error code 0 it stores the coordinates and city
     * code; on any other code it only logs. A null result is ignored.
     */
    class MyLonLatListener implements MapUtils.LonLatListener {

        @Override
        public void getLonLat(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                    cityCode = amapLocation.getCityCode();
                    amapLocation.getAccuracy();//获取精度信息
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView needs each lifecycle call forwarded from the activity: onCreate, onResume,
        // onPause, onSaveInstanceState and this one.
        mapView.onDestroy();
        // Unregistering here stops MapEvent from reaching the activity after its map is destroyed.
        AppBus.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    private void initMap() {

        if (marketList == null) {
            marketList = new ArrayList<>();

        }

        // The guard runs the map setup once per aMap; the steps after the block run on every
        // initMap call.
        if (aMap == null) {
            aMap = mapView.getMap();

            // The ground image is drawn before the listeners and the first marker are attached.
            addOverlayToMap();
            // 导航搜索路径
            mRouteSearch = new RouteSearch(this);
            // Route results come back to this activity's route callbacks; only the drive callback
            // acts on them.
            mRouteSearch.setRouteSearchListener(this);
            uiSettings = aMap.getUiSettings();
            uiSettings.setScaleControlsEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            aMap.setOnMapClickListener(this);
            // Feeds onCameraChange and onCameraChangeFinish. The finish callback drives reverse
            // geocoding through geocoderSearch, which setMap creates below.
            aMap.setOnCameraChangeListener(this);
            // 添加中心Marker
            locationMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210))
                    .anchor(0.5f, 0.5f)
                    .position(new LatLng(latLonPointEnd.getLatitude(), latLonPointEnd.getLongitude()))
                    .snippet("详细信息")
                    .draggable(true));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPointEnd.getLatitude(), latLonPointEnd.getLongitude()),16));
            // Starts the chosen position at the endpoint marker until a camera move finishes.
            mFinalChoosePosition = locationMarker.getPosition();

        }

        // Creates geocoderSearch, which getAddressFromLonLat needs before its first call.
        setMap();
        // 移动到终点位置
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPointEnd.getLatitude(), latLonPointEnd.getLongitude()),16));

        // throttleFirst(3, SECONDS) passes the first tap and drops taps in the next 3 seconds.
        // Taps at 0 s, 1 s and 3.5 s give two actions, at 0 s and 3.5 s.
        RxView.clicks(findViewById(R.id.position_btn)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // 定位到当前位置
                aMap.clear();
                // Centres on whatever latitude and longitude hold now, which is 0,0 before the
                // first fix. The clear just above also removes the ground image and any drawn
                // route.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),16));

                // 构建本地Marker选项
                markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210))

                        .position(new LatLng(latitude, longitude))//将marker放到中心点
                        .snippet("详细信息")
                        .draggable(true);
                aMap.addMarker(markerOption);


            }
        });
        // Same 3-second throttle. It recentres on the endpoint and replaces every overlay with a
        // single marker there.
        RxView.clicks(findViewById(R.id.jinqu)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // 移动到终点位置
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPointEnd.getLatitude(), latLonPointEnd.getLongitude()), 16));
                aMap.clear();
                // 构建终点Marker选项
                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.defaultMarker(210))
                        .position(new LatLng(latLonPointEnd.getLatitude(), latLonPointEnd.getLongitude()))//将marker放到中心点
                        .snippet("详细信息")
                        .draggable(true);
                aMap.addMarker(markerOption);


            }
        });
        // Route button. The markers it adds are wiped by aMap.clear in onDriveRouteSearched once
        // the result arrives.
        RxView.clicks(findViewById(R.id.daohang)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //起点位置
                // Until the first fix arrives latitude and longitude are 0,0: the start stays null,
                // no marker is added, and searchRouteResult asks to try again.
                if (latitude != 0 || longitude != 0) {
                    latLonPointStart = new LatLonPoint(latitude, longitude);
                    aMap.addMarker(new MarkerOptions()
                            .position(AMapUtil.convertToLatLng(latLonPointStart))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));

                    // 终点位置
                    aMap.addMarker(new MarkerOptions()
                            .position(AMapUtil.convertToLatLng(latLonPointEnd))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
                }
                // Runs even without a fix. searchRouteResult then finds latLonPointStart null and
                // only shows its wait message, unless an earlier tap already set the start. Mode 0
                // is sent as the drive mode.
                searchRouteResult(ROUTE_TYPE_DRIVE, 0);
            }
        });


        setTabs();

    }

    private void addOverlayToMap() {
        // 移动到终点位置
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPointEnd.getLatitude(), latLonPointEnd.getLongitude()), 16));

        // The corners differ by 0.1 degree each way, 27.033658 to 27.133658 in latitude and
        // 100.269399 to 100.369399 in longitude. So the endpoint sits at the image's south-west
        // corner, not its centre.
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(27.033658,100.269399))
                .include(new LatLng(27.133658,100.369399))
                .build();

        // A transparency of 0.10 leaves the image mostly opaque. Any aMap.clear, such as those
        // done by the buttons, removes it from the map while this field still refers to it.
        groundoverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                .anchor(0.5f, 0.5f)
                .transparency((float) 0.10)
                .image(BitmapDescriptorFactory.fromResource(R.drawable.groundoverlay))
                .positionFromBounds(bounds));
    }

    public void setTabs() {
        // One icon per label; the array must be at least as long as tabLists, or the loop throws.
        contentimge = new int[]{R.mipmap.ic_error, R.mipmap.ic_error, R.mipmap.ic_error, R.mipmap.ic_error, R.mipmap.ic_error, R.mipmap.ic_error};
        for (int i = 0; i < tabLists.length; i++) {
            // Inflated with a null parent because TabLayout attaches the custom view itself.
            View v = LayoutInflater.from(this).inflate(R.layout.map_tabs, null);
            TextView title = (TextView) v.findViewById(R.id.title);
            ImageView imgs = (ImageView) v.findViewById(R.id.imgs);
            imgs.setImageResource(contentimge[i]);
            title.setText(Arrays.asList(tabLists).get(i));
            TabLayout.Tab tab = tabs.newTab().setCustomView(v);
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabs.addTab(tab);
            // The first tab gets the selected background and is selected before the listener below
            // exists, so no request fires for it here; onCreate sends that one.
            if (i == 0) {
                tab.select();
                View customView = tab.getCustomView();
                ImageView imgs1 = (ImageView) customView.findViewById(R.id.imgs);
                imgs1.setBackgroundResource(R.mipmap.ic_launcher);
            }
        }
        // Keeps all six pages alive, so switching tabs does not rebuild each MapFragment.
        fragments.setOffscreenPageLimit(tabLists.length);
        // The adapter's page count reads tabs.getTabCount(), so the tabs added above decide it:
        // six labels give six pages.
        fragments.setAdapter(new TopTabsAdapter(getSupportFragmentManager()));
        // Swipes update the tab strip, and the tab listener below moves the pager, keeping the two
        // in step.
        fragments.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragments.setCurrentItem(tab.getPosition());
                // The cases differ only in the category code sent. Each shows the pager, sets the
                // arrow, marks the tab icon and requests that category with the same id and flags.
                // The codes follow the tabLists order and must match TopTabsAdapter.
                switch (tab.getPosition()) {
                    case 0:
                        fragments.setVisibility(View.VISIBLE);
                        fangxiang.setBackgroundResource(R.mipmap.top_imge);
                        View customView = tab.getCustomView();
                        ImageView imgs = (ImageView) customView.findViewById(R.id.imgs);
                        imgs.setBackgroundResource(R.mipmap.ic_launcher);
                        String tocdes= "JD";
                        String reftype = "N";
                        String callback = "Y";
                        String serverSportsname = "10000000000002";
                        presenter.SportInfo(serverSportsname,"",tocdes,reftype,callback);
                        break;
                    case 1:
                        fragments.setVisibility(View.VISIBLE);
                        fangxiang.setBackgroundResource(R.mipmap.top_imge);
                        View customView1 = tab.getCustomView();
                        ImageView imgs1 = (ImageView) customView1.findViewById(R.id.imgs);
                        imgs1.setBackgroundResource(R.mipmap.ic_launcher);
                        String tocdes1= "CS";
                        String reftype1 = "N";
                        String callback1 = "Y";
                        String serverSportsname1 = "10000000000002";
                        presenter.SportInfo(serverSportsname1,"",tocdes1,reftype1,callback1);
                        break;
                    case 2:
                        fragments.setVisibility(View.VISIBLE);
                        fangxiang.setBackgroundResource(R.mipmap.top_imge);
                        View customView2 = tab.getCustomView();
                        ImageView imgs2 = (ImageView) customView2.findViewById(R.id.imgs);
                        imgs2.setBackgroundResource(R.mipmap.ic_launcher);
                        String tocdes2= "SP";
                        String reftype2 = "N";
                        String callback2 = "Y";
                        String serverSportsname2 = "10000000000002";
                        presenter.SportInfo(serverSportsname2,"",tocdes2,reftype2,callback2);
                        break;
                    case 3:
                        fragments.setVisibility(View.VISIBLE);
                        fangxiang.setBackgroundResource(R.mipmap.top_imge);
                        View customView3 = tab.getCustomView();
                        ImageView imgs3 = (ImageView) customView3.findViewById(R.id.imgs);
                        imgs3.setBackgroundResource(R.mipmap.ic_launcher);
                        String tocdes3= "SPCK";
                        String reftype3 = "N";
                        String callback3 = "Y";
                        String serverSportsname3 = "10000000000002";
                        presenter.SportInfo(serverSportsname3,"",tocdes3,reftype3,callback3);
                        break;
                    case 4:
                        fragments.setVisibility(View.VISIBLE);
                        fangxiang.setBackgroundResource(R.mipmap.top_imge);
                        View customView4 = tab.getCustomView();
                        ImageView imgs4 = (ImageView) customView4.findViewById(R.id.imgs);
                        imgs4.setBackgroundResource(R.mipmap.ic_launcher);
                        String tocdes4= "JDBG";
                        String reftype4 = "N";
                        String callback4 = "Y";
                        String serverSportsname4 = "10000000000002";
                        presenter.SportInfo(serverSportsname4,"",tocdes4,reftype4,callback4);
                        break;
                    case 5:
                        fragments.setVisibility(View.VISIBLE);
                        fangxiang.setBackgroundResource(R.mipmap.top_imge);
                        View customView5 = tab.getCustomView();
                        ImageView imgs5 = (ImageView) customView5.findViewById(R.id.imgs);
                        imgs5.setBackgroundResource(R.mipmap.ic_launcher);
                        String tocdes5= "MS";
                        String reftype5 = "N";
                        String callback5 = "Y";
                        String serverSportsname5 = "10000000000002";
                        presenter.SportInfo(serverSportsname5,"",tocdes5,reftype5,callback5);
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected background; every case does the same for its own index.
                switch (tab.getPosition()) {
                    case 0:
                        View customView = tab.getCustomView();
                        ImageView imgs = (ImageView) customView.findViewById(R.id.imgs);
                        imgs.setBackgroundResource(R.mipmap.ic_error);
                        break;
                    case 1:
                        View customView1 = tab.getCustomView();
                        ImageView imgs1 = (ImageView) customView1.findViewById(R.id.imgs);
                        imgs1.setBackgroundResource(R.mipmap.ic_error);
                        break;
                    case 2:
                        View customView2 = tab.getCustomView();
                        ImageView imgs2 = (ImageView) customView2.findViewById(R.id.imgs);
                        imgs2.setBackgroundResource(R.mipmap.ic_error);
                        break;
                    case 3:
                        View customView3 = tab.getCustomView();
                        ImageView imgs3 = (ImageView) customView3.findViewById(R.id.imgs);
                        imgs3.setBackgroundResource(R.mipmap.ic_error);
                        break;
                    case 4:
                        View customView4 = tab.getCustomView();
                        ImageView imgs4 = (ImageView) customView4.findViewById(R.id.imgs);
                        imgs4.setBackgroundResource(R.mipmap.ic_error);
                        break;
                    case 5:
                        View customView5 = tab.getCustomView();
                        ImageView imgs5 = (ImageView) customView5.findViewById(R.id.imgs);
                        imgs5.setBackgroundResource(R.mipmap.ic_error);
                        break;

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // One-second throttle on the toggle, so a second tap within a second is dropped and cannot
        // undo the first.
        RxView.clicks(findViewById(R.id.isgone)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                isGone = !isGone;
                if (isGone) {
                    fragments.setVisibility(View.GONE);
                    fangxiang.setBackgroundResource(R.mipmap.bottom_imge);
                } else {
                    fragments.setVisibility(View.VISIBLE);
                    fangxiang.setBackgroundResource(R.mipmap.top_imge);
                }
            }
        });
    }

    /**
     * Needs latLonPointStart, which the route button sets only after a fix; without it this shows
     * a wait message and returns. Only ROUTE_TYPE_DRIVE sends a query, and its answer comes back
     * in onDriveRouteSearched.
     */
    public void searchRouteResult(int routeType, int mode) {
        if (latLonPointStart == null) {
            ToastUtil.longToast(this, "定位中，稍后再试...");
            return;
        }
        if (latLonPointEnd == null) {
            ToastUtil.longToast(this, "终点未设置");
        }
        // The dialog shown here is closed in onDriveRouteSearched.
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                latLonPointStart, latLonPointEnd);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划

            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }

    }
    /**
     * One dialog instance is reused across searches. It is cancelable, so the user can close it
     * before the result arrives.
     */
    private void showProgressDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    /**
     * Does nothing if no search has shown a dialog yet.
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }



    /**
     * Creates the shared geocoder, whose results return to onRegeocodeSearched and
     * onGeocodeSearched.
     */
    private void setMap() {
        geocoderSearch = new GeocodeSearch(getApplicationContext());
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 响应地图中心点改变事件
     */
    public void getAddressFromLonLat(LatLng location) {
        // Reverse-geocodes within 200 metres of the point in AMap coordinates; the address arrives
        // later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(location), 200,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示坐标系类型
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * Copies latitude and longitude in the same order, with no coordinate conversion.
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        //当地图状态发生改变的时候
        double longitude1 = cameraPosition.target.longitude;
        double latitude1 = cameraPosition.target.latitude;
        // Only logs while the map is moving; the work is done in onCameraChangeFinish.
        Log.e("qq","onCameraChange滑动中: "+ longitude1);
        Log.e("qq","onCameraChange滑动中: "+ latitude1);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Each finished move replaces the chosen position and starts two lookups: one through the
        // shared geocoder and one through getAddressByLatLonPoint.
        mFinalChoosePosition = cameraPosition.target;
        getAddressFromLonLat(cameraPosition.target);
        //屏幕中心的Marker跳动
        centerImage.startAnimation(centerAnimation);
        double longitude = cameraPosition.target.longitude;
        double latitude = cameraPosition.target.latitude;
        getAddressByLatLonPoint(new LatLonPoint(latitude,longitude));
        Log.e("qq", "onCameraChangeFinish滑动结束: " + longitude);
        Log.e("qq", "onCameraChangeFinish滑动结束: " + latitude);
    }
    private void getAddressByLatLonPoint(LatLonPoint latLonPoint) {
        // Builds a new GeocodeSearch on each call. It sends a 2000-metre reverse query at the
        // point and a forward query for a fixed city name.
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 2000,GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);

        GeocodeQuery query1 = new GeocodeQuery("丽江市","丽江市");
        geocoderSearch.getFromLocationNameAsyn(query1);
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        //显示地址
        if (rCode == 1000) {
            // Only the success branch updates the address view; any other code just logs and
            // leaves the old text in place.
            formatAddress = result.getRegeocodeAddress().getFormatAddress();
            address.setText(formatAddress);
            Log.e("qq", "onCameraChange经纬度转换的地址: " + formatAddress);

        } else {
            Log.e("qq", "暂无此地信息...: ");

        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        //地理编码查询回调
        if (rCode == 1000) {
            // On success it reads the first entry of the address list, so that list must be
            // non-empty.
            String name = result.getGeocodeQuery().getLocationName();
            String city = result.getGeocodeQuery().getCity();
            double  latitude =result.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            double  longtitude =result.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();

            Log.e("qq", "onCameraChange查询的地址: " + name);
            Log.e("qq", "onCameraChange查询的城市: " + city);
            Log.e("qq", "onCameraChange查询的纬度: " + latitude);
            Log.e("qq", "onCameraChange查询的经度: " + longtitude);

        } else {
            Log.e("qq", "查询失败...: ");

        }
    }

    /**
     * Bus, ride and walk results are ignored; this class only ever sends drive queries.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    // 根据不同的position返回不同的Fragment
     private class TopTabsAdapter extends FragmentPagerAdapter {

        public TopTabsAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions 0 to 5 each return a MapFragment with a code, in the same order as
         * onTabSelected. Any other position returns null, but getCount is six here, so only 0 to 5
         * are asked for.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new MapFragment("JD");
                case 1:
                    return new MapFragment("CS");
                case 2:
                    return new MapFragment("SP");
                case 3:
                    return new MapFragment("SPCK");
                case 4:
                    return new MapFragment("JDBG");
                case 5:
                    return new MapFragment("MS");

            }
            return null;
        }

        @Override
        public int getCount() {
            // Tied to the tab strip rather than to tabLists, so the tabs must exist before the
            // adapter is set.
            return tabs.getTabCount();
        }
    }


}
