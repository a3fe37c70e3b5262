/*
 * Hosts a WebView that shows one of several app web pages (ticket, route, hotel, guide, social and
 * list pages), chosen from whichever Intent extras the launching screen supplied, and bridges that
 * page back to native booking, sharing, navigation and invoice screens. onCreate reads the extras
 * and starts a location request, then initView derives the route ids and initWebView configures
 * the WebView, registers the JavaScript bridges and loads the chosen URL. Bridge calls from the
 * page store their arguments in activity fields and hand off to ImpressionPresenter. The presenter
 * answers through the IScenicspotsDetali callbacks, which read those same fields to open the next
 * Activity. Otto bus events refresh the login state and report finished shares, and the
 * subscription opened in onCreate is closed in onDestroy.
 */
package com.demo.lijiang.view.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.request.HotelWebRequest;
import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.entity.response.InvoiceResponse;
import com.demo.lijiang.entity.response.MyCollectionResponse;
import com.demo.lijiang.entity.response.MyReleaseResponse;
import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.SearchResponse;
import com.demo.lijiang.entity.response.SpotsMoreLisResponse;
import com.demo.lijiang.entity.response.ThematicroutesResponse;
import com.demo.lijiang.entity.response.TravelsListResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.event.ReloginEventss;
import com.demo.lijiang.event.WXshare;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.presenter.ImpressionPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.MapUtil;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.SubmDialog;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.AppPageClient;
import com.demo.lijiang.utils.WxShareUtils;
import com.demo.lijiang.view.iView.IScenicspotsDetali;
import com.demo.lijiang.widgets.AndroidBug5497Workaround;
import com.demo.lijiang.widgets.MyToast;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Many fields are written by a JavaScript bridge or a callback and read later by another callback,
 * so the order the page calls the bridges in decides what the follow-up screens receive.
 */
public class ImpressionofLijiang extends AppCompatActivity implements View.OnClickListener, IScenicspotsDetali {

    WebView mWebView;
    TextView tvClose,centertext;
    /**
     * Product details kept by ProductdetailsSuccess; both branches of queryUnpaidOrderSuccess pass
     * element 0 to the submission screen.
     */
    private List<ProductDetailsResponses> list;
    /**
     * Text coordinates taken from the page by findGetLocation; onClick parses them with
     * Double.parseDouble, so they must hold numeric text before a map row is tapped.
     */
    private String jindu, weidu;
    /**
     * Set by MyLonLatListener on a successful fix, then sent as strings to browseStatistics.
     */
    private double latitude;
    private double longitude;
    /**
     * productOnlyNO comes from the route extras; hotelIds comes from the hotel bridge; title is
     * the last finished page title and is used as the share title.
     */
    private String productOnlyNO,hotelIds,title;
    /**
     * startDates and endDates are the hotel check-in and check-out dates given to gethotelBooking
     * and forwarded to Hotel_ReservationActivity.
     */
    private String startDates;
    private String endDates;
    private String touristRouteId;
    /**
     * scenicSpotsIds picks the ticket page and is compared with the id returned by
     * impressionSuccess; typess is the share type stored by the share bridges and read in WXshare.
     */
    private String scenicSpotsIds,typess,supplierBusinessOrgIds;
    /**
     * Prices stored by the share bridges for the WXshare request; distributorBusinessOrgIds is
     * stored by the hotel bridge.
     */
    private String maxPrices, minPrices, distributorBusinessOrgIds;
    /**
     * Product code from the hotel bridge, kept apart from productOnlyNo, which the schedule bridge
     * writes.
     */
    private String productOnlyNOj;
    private String propKey;
    //高德导航
    private String scenicSpotsAddress1;
    /**
     * spotsids is non-null only after a share bridge ran, and WXshare does nothing until then;
     * webviewurl follows the page currently shown and is the link that gets shared or copied.
     */
    private String spotsids,webviewurl;
    //webimageurl
    private String imageurl,touristRouteProductIdx,moveInDate,moveOutDate, productOnlyNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created before the location request below so that MyLonLatListener can
        // call it when a fix arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impressionof_lijiang);
        // Registration lets the @Subscribe methods receive events; onDestroy unregisters, and the
        // two calls must stay paired.
        AppBus.getInstance().register(this);
        //全面屏虚拟键盘问题
        AndroidBug5497Workaround.assistActivity(this);
        presenter = new ImpressionPresenter(this);
        Intent intent = getIntent();
        // Its result drives browse statistics and the impression lookup, which may later replace
        // the page loaded by initWebView.
        new MapUtils().getLonLat(ImpressionofLijiang.this, new MyLonLatListener());
        // A null result is treated everywhere in this class as "not logged in".
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);

        // Each extra is optional; an absent one reads as null, and the null checks below and in
        // initWebView decide which page loads.
        if (intent!=null){
            scenicspotsResponse = (ScenicspotsResponse) intent.getSerializableExtra("responses");
            searchResponse = (SearchResponse.CooperativeScenicSpotAndProductListBean) intent.getSerializableExtra("searchResponse");
            spotsMoreLisResponse = (SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean) intent.getSerializableExtra("responsess");
            routeResponses = (RouteResponse.DataListBean) intent.getSerializableExtra("routeResponse");
            thematicroutesResponses = (ThematicroutesResponse) intent.getSerializableExtra("thematicroutesResponses");
            resultListBean = (HotelListResponse.ReturnHotelProductMessageResultListBean) intent.getSerializableExtra("hotelListResponse");
            imageurl = intent.getStringExtra("url");
            //滚动广告的日期
            moveInDate = intent.getStringExtra("moveInDate");
            moveOutDate = intent.getStringExtra("moveOutDate");
            //平台策略
            dataListBean = (PlatformResponse.DataListBean) intent.getSerializableExtra("platformResponse");
            //行者游记
            listBean = (TravelsListResponse.DataListBean) intent.getSerializableExtra("listResponse");
            //我的收藏
            collectionFileListBean = (MyCollectionResponse.MyCollectionFileListBean) intent.getSerializableExtra("myCollectionResponse");
            //我的发布
            myReleaseResponse = (MyReleaseResponse.DataListBean) intent.getSerializableExtra("myReleaseResponses");
            type = intent.getStringExtra("type");
            advertisingURL = intent.getStringExtra("advertisingURL");
            NewAdvertisingTips = intent.getStringExtra("NewAdvertisingTips");
        }

        // The three scenic sources are checked in this order, so if several are present
        // searchResponse wins, then spotsMoreLisResponse.
        if (scenicspotsResponse!=null){
            scenicSpotsIds = scenicspotsResponse.scenicSpotsId;
        }

        if (spotsMoreLisResponse!=null){
            scenicSpotsIds = spotsMoreLisResponse.scenicSpotsId;
        }

        if (searchResponse!=null){
            scenicSpotsIds = searchResponse.scenicSpotsId;
        }

        // initView must run after the extras are read, because it and initWebView build URLs from
        // these fields.
        initView();

    }

    public void initView(){
        // The views are looked up here before initWebView, which writes the page title into
        // centertext.
        mWebView = (WebView)findViewById(R.id.webview);
        tvClose =(TextView)findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        TextView tvBack = (TextView)findViewById(R.id.tv_back);
        centertext = (TextView)findViewById(R.id.centertext);
        tvBack.setOnClickListener(this);

        // The thematic route is checked second, so it overrides a plain route when both extras are
        // present.
        if (routeResponses!=null){
            touristRouteId = routeResponses.touristRouteId;
            productOnlyNO = routeResponses.productOnlyNO;
        }

        if (thematicroutesResponses!=null){
            touristRouteId = thematicroutesResponses.touristRouteId;
            productOnlyNO = thematicroutesResponses.productOnlyNO;
        }

        // This runs last so that the touristRouteId and productOnlyNO values set just above are
        // ready.
        initWebView();
    }
    private void initWebView() {
        // JavaScript must be on for the bridges below and for the getToken call injected in
        // onPageFinished.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0 及以上版本， 设置 https 和 http 混合加载网页
            // Compatibility mode lets an https page load some http sub-resources, such as images,
            // instead of blocking all of them.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        //通过js代码
        mWebView.addJavascriptInterface(new schedule(), "booking");
        mWebView.addJavascriptInterface(new goToLineBooking(), "lineBooking");
        mWebView.addJavascriptInterface(new gethotelBooking(), "hotelBooking");
        mWebView.addJavascriptInterface(new findGetLocation(), "getLocation");
        mWebView.addJavascriptInterface(new goToForward(), "goToForward");
        mWebView.addJavascriptInterface(new forward(), "forward");
        mWebView.addJavascriptInterface(new ImpressionofLijiang.noLogin(), "noLogin");
        mWebView.addJavascriptInterface(new applyForInvoice(), "applyForInvoice");
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // The title is stored both for the header and as the share title used by the share
                // bridges.
                super.onPageFinished(view, url);
                centertext.setText(view.getTitle());
                title = view.getTitle();
                //注入token
                if (AppPageClient.isAppPage(url)) {
                    String token = userInfo == null ? "" : userInfo.getToken();
                    String methodName = "javascript:getToken(\"" + token + "\")";
                    mWebView.loadUrl(methodName);
                }
            }
            @Override
            public void onLoadResource(WebView view, String url) {
                Log.e("hao","WebView3:"+view.getUrl()+"\\n"+"   URL3:"+url);
                // The WebView's current URL is refreshed on every resource load, so webviewurl
                // tracks the page shown, and the share and copy-link actions read it.
                webviewurl = view.getUrl();
                super.onLoadResource(view, url);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //在跳转链接时强制在当前webview中加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false and leaves the WebView's default handling in place.
                if (url == null) {
                    return false;
                }
                // http and https links stay inside this WebView and are not passed to an external
                // browser.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                } else {
                    try {
                        // Any other scheme is handed to the system through ACTION_VIEW. True is
                        // returned both when an app opens it and when startActivity throws, so the
                        // WebView never tries to render that scheme itself.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        ImpressionofLijiang.this.startActivity(intent);

                    } catch (Exception e) {
                        return true;
                    }
                    return true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时停止加载
                handler.cancel();
            }
        });
        //编写对应事件
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });
        // The checks below are independent, so more than one may call loadUrl in sequence when
        // several extras are present; a later call starts a new load of a different page.
        if (imageurl!=null){
            String webviews = ActivityWebUrl.BASE_URL+imageurl;

            mWebView.loadUrl(webviews);}
        if (scenicSpotsIds!=null){
            // platformtype=7 is the same value the schedule bridge passes to Productdetails.
            String webview =ActivityWebUrl.BASE_URL+"app2/pages/scenicSpot/singelTicketsDetail.html?platformtype=7&scenicSpotsId="+scenicSpotsIds;
            mWebView.loadUrl(webview);
        }
        if (touristRouteId!=null){
            String webview = ActivityWebUrl.BASE_URL+"app2/pages/line/line.html?touristRouteId="+touristRouteId;
            mWebView.loadUrl(webview);
        }
        if (resultListBean!=null){
            // Built from the hotel bean plus the date extras, for example hotelId=H1,
            // supplierBusinessOrgId=S1, distributorBusinessOrgId=D1, moveInDate=A, moveOutDate=B
            // gives
            // ...hotelDetail.html?orderNetType=ADAPPGP&hotelId=H1&supplierBusinessOrgId=S1&distributorBusinessOrgId=D1&moveInDate=A&moveOutDate=B.
            String hotelWebview = ActivityWebUrl.BASE_URL + "app2/pages/hotel/hotelDetail.html?orderNetType=ADAPPGP&hotelId="+resultListBean.hotelId+"&supplierBusinessOrgId="+resultListBean.supplierBusinessOrgId+"&distributorBusinessOrgId="+resultListBean.distributorBusinessOrgId+"&moveInDate="+moveInDate+"&moveOutDate="+moveOutDate;
            mWebView.loadUrl(hotelWebview);
        }
        // The marker extra must equal "NewAdvertisingTips" exactly. advertisingURL must already
        // contain a query string, because the dates are appended with "&" and no "?".
        if (NewAdvertisingTips!=null &&NewAdvertisingTips.equals("NewAdvertisingTips")){
            String hotelWebview = ActivityWebUrl.BASE_URL + advertisingURL + "&moveInDate="+moveInDate+"&moveOutDate="+moveOutDate;
            mWebView.loadUrl(hotelWebview);
        }


        //平台策略
        if (dataListBean!=null){
            String hotelWebview =  ActivityWebUrl.BASE_URL +"app2/pages/raiders/platformRaiders.html?platformStrategyContentId=" + dataListBean.platformStrategyContentId;
            mWebView.loadUrl(hotelWebview);
        }else

            //行者游记
            if (listBean!=null){
                String hotelWebview =  ActivityWebUrl.BASE_URL +"app2/pages/socialPublish/raidersDetails.html?travelsId=" + listBean.travelsId;
                mWebView.loadUrl(hotelWebview);
            }else
                //我的收藏
                if (collectionFileListBean!=null){
                    // A collection item opens the strategy page for "1" and the travel-note page
                    // for "2"; any other businessType loads nothing here.
                    if (collectionFileListBean.businessType.equals("1")){
                        String hotelWebview = ActivityWebUrl.BASE_URL +"app2/pages/raiders/platformRaiders.html?platformStrategyContentId=" + collectionFileListBean.objId;
                        mWebView.loadUrl(hotelWebview);
                    }
                    if (collectionFileListBean.businessType.equals("2")){
                        String hotelWebview = ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/raidersDetails.html?travelsId=" + collectionFileListBean.objId;
                        mWebView.loadUrl(hotelWebview);
                    }

                }else
                    //我的发布
                    if (myReleaseResponse!=null){
                        String hotelWebview = ActivityWebUrl.BASE_URL +"app2/pages/socialPublish/raidersDetails.html?travelsId=" + myReleaseResponse.travelsId;
                        mWebView.loadUrl(hotelWebview);
                    }

        // Each known type code maps to one fixed page; an unmatched code loads nothing from this
        // block.
        if (type!=null){
            if (type.equals("1")){
                String hotelWebview = ActivityWebUrl.BASE_URL +"app2/pages/socialPublish/myLike.html";
                mWebView.loadUrl(hotelWebview);
            }
            if (type.equals("99")){
                //政府公告
                String tuijinog = ActivityWebUrl.BASE_URL + "app2/pages/government/noticeList.html";
                mWebView.loadUrl(tuijinog);
            }
            if (type.equals("2")){
                //推广
                String tuijinog = ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/dipatch.html";
                mWebView.loadUrl(tuijinog);
            }
            if (type.equals("3")){
                //发布
                String fabu = ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/myPublish.html";
                mWebView.loadUrl(fabu);
            }
            if (type.equals("4")){
                //收藏
                String shoucang = ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/collect.html";
                mWebView.loadUrl(shoucang);
            }
            if (type.equals("11")){
                //查看酒店简介
                String hotel = ActivityWebUrl.BASE_URL + "app2/hotelIntroduce.html";
                mWebView.loadUrl(hotel);
            }
            if (type.equals("12")){
                //查看全部美食
                String meishi = ActivityWebUrl.BASE_URL + "app2/pages/restaurant/restaurantList.html?platformtype=7&scenicSpotsId=10000000001001";
                mWebView.loadUrl(meishi);
            }
            if (type.equals("13")){
                //丽江介绍更多
                String meishi = ActivityWebUrl.BASE_URL + "app2/pages/intoLijiang/ljList.html";
                mWebView.loadUrl(meishi);
            }
        }

        // setWebChromeClient replaces the client set earlier, so this one is the client in effect;
        // both simply defer to the default alert handling.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });

    }

    @Override
    public void ProductdetailsSuccess(List<ProductDetailsResponses> data) {
        // data must hold at least one element; its productType and the productOnlyNo stored by the
        // schedule bridge form the unpaid-order query. The list is kept for the screens opened
        // from queryUnpaidOrderSuccess.
        presenter = new ImpressionPresenter(this);
        presenter.queryUnpaidOrder(data.get(0).productType, productOnlyNo);
        list = data;

    }

    @Override
    public void ProductdetailsError(String message) {
        // MyToast is constructed only for its effect of showing the message.
        new MyToast(ImpressionofLijiang.this, message);
    }

    @Override
    public void queryUnpaidOrderSuccess(String Data) {
        // Non-empty Data means an unpaid order exists; Data is passed on as orderBatchIds. An
        // empty or null value goes straight to a new booking.
        if (!TextUtils.isEmpty(Data)) {
            SubmDialog.getInstance().showDialog(this, "存在未支付的订单，是否继续支付？", 1);
            SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
                @Override
                public void quxiao() {
                    SubmDialog.getInstance().dialogClose();
                    Intent intent = new Intent(ImpressionofLijiang.this, Submission_lineActivity.class);
                    intent.putExtra("responses", list.get(0));
                    intent.putExtra("scenicspotsResponse", scenicspotsResponse);
                    startActivity(intent);

                }

                @Override
                public void ok() {
                    SubmDialog.getInstance().dialogClose();
                    Intent intent = new Intent(ImpressionofLijiang.this, OrderDetailsWebActivity.class);
                    intent.putExtra("orderBatchIds", Data);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });

        } else {
            // Without an unpaid order, this opens the same screen as the cancel branch.
            Intent intent = new Intent(this, Submission_lineActivity.class);
            intent.putExtra("responses", list.get(0));
            intent.putExtra("scenicspotsResponse", scenicspotsResponse);
            startActivity(intent);
        }
    }

    @Override
    public void queryUnpaidOrderError(String message) {
        ToastUtil.shortToast(this, message);
    }
    @Override
    public void queryUnpaidOrderSuccessj(String Data) {
        if (!TextUtils.isEmpty(Data)) {
            SubmDialog.getInstance().showDialog(this, "存在未支付的订单，是否继续支付？", 1);
            SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
                @Override
                public void quxiao() {
                    SubmDialog.getInstance().dialogClose();
                    Intent intent = new Intent(ImpressionofLijiang.this, Hotel_ReservationActivity.class);
                    intent.putExtra("productOnlyNO", productOnlyNOj);
                    intent.putExtra("startDates", startDates);
                    intent.putExtra("endDates", endDates);
                    intent.putExtra("hotelId", hotelIds);
                    intent.putExtra("supplierBusinessOrgId",supplierBusinessOrgIds);
                    intent.putExtra("distributorBusinessOrgId",distributorBusinessOrgIds);
                    startActivity(intent);

                }

                @Override
                public void ok() {
                    SubmDialog.getInstance().dialogClose();
                    Intent intent = new Intent(ImpressionofLijiang.this, OrderDetailsWebActivity.class);
                    intent.putExtra("orderBatchIds", Data);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }
            });

        } else {
            Intent intent = new Intent(this, Hotel_ReservationActivity.class);
            intent.putExtra("productOnlyNO", productOnlyNOj);
            intent.putExtra("startDates", startDates);
            intent.putExtra("endDates", endDates);
            intent.putExtra("hotelId", hotelIds);
            intent.putExtra("supplierBusinessOrgId",supplierBusinessOrgIds);
            intent.putExtra("distributorBusinessOrgId",distributorBusinessOrgIds);
            startActivity(intent);
        }
    }

    @Override
    public void queryUnpaidOrderErrorj(String message) {
        new MyToast(ImpressionofLijiang.this, message);
    }

    @Override
    public void queryUnpaidOrderSuccessx(String Data) {
        if (!TextUtils.isEmpty(Data)) {
            DialogUtils.getInstance().showDialog(this, "存在未支付的订单，是否继续支付？", 2);
            DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                @Override
                public void cancel() {
                    DialogUtils.getInstance().dialogClose();
                    Intent intent = new Intent(ImpressionofLijiang.this, LineordersNewActivity.class);
                    intent.putExtra("touristRouteProductId", touristRouteProductIdx);
                    startActivity(intent);


                }

                @Override
                public void ok() {
                    DialogUtils.getInstance().dialogClose();
                    Intent intent = new Intent(ImpressionofLijiang.this, OrderDetailsWebActivity.class);
                    intent.putExtra("orderBatchIds", Data);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }
            });

        } else {
            Intent intent = new Intent(this, LineordersNewActivity.class);
            intent.putExtra("touristRouteProductId", touristRouteProductIdx);
            startActivity(intent);
        }
    }

    @Override
    public void queryUnpaidOrderErrorx(String message) {
        new MyToast(ImpressionofLijiang.this, message);
    }

    @Override
    public void forwardCollectionSuccess(String message) {
        //转发成功
        new MyToast(ImpressionofLijiang.this, "转发成功");
    }

    @Override
    public void forwardCollectionError(String message) {
        new MyToast(ImpressionofLijiang.this, message);
    }

    @Override
    public void browseStatisticsSuccess(String message) {
        presenter.impression("impression.of.lijiang.scenic.spot.id");
    }

    @Override
    public void browseStatisticsError(String message) {
        presenter.impression("impression.of.lijiang.scenic.spot.id");
    }

    @Override
    public void forwardSuccess(String message) {
        //转发成功
        new MyToast(ImpressionofLijiang.this, "转发成功");
    }

    @Override
    public void forwardError(String message) {
        new MyToast(ImpressionofLijiang.this, message);
    }

    @Override
    public void impressionSuccess(String id) {

        //当前景区即丽江印象时打开印象详情页，否则打开景区门票详情
        if (scenicSpotsIds != null) {
            if (scenicSpotsIds.equals(id)){
            String webview =ActivityWebUrl.BASE_URL+"app2/pages/impression/impressionDetail.html?scenicSpotsId=10000000000004";
            mWebView.loadUrl(webview);
            }else {
                String webview =ActivityWebUrl.BASE_URL+"app2/pages/scenicSpot/singelTicketsDetail.html?platformtype=7&scenicSpotsId="+scenicSpotsIds;
                mWebView.loadUrl(webview);
            }
        }


    }

    @Override
    public void impressionError(String message) {
        // On failure the ticket detail page is reloaded, so the user still sees the spot.
        if (scenicSpotsIds != null) {
            String webview =ActivityWebUrl.BASE_URL+"app2/pages/scenicSpot/singelTicketsDetail.html?platformtype=7&scenicSpotsId="+scenicSpotsIds;
            mWebView.loadUrl(webview);
        }
    }

    @Override
    public void InvoiceRecordSuccess(InvoiceResponse data) {
        Intent intent = new Intent(this, ReceiptActivity.class);
        startActivity(intent);
    }

    @Override
    public void InvoiceRecordError(String message) {
        ToastUtil.shortToast(this, message);
    }

    /**
     * Receives the result of the location request started in onCreate. A logged-in user reaches
     * the impression lookup through the browseStatistics callbacks, and a logged-out user reaches
     * it directly.
     */
    class MyLonLatListener implements MapUtils.LonLatListener {
        @Override
        public void getLonLat(AMapLocation location) {
            if (null != location) {
                // 定位成功回调信息，设置相关消息
                if (location.getErrorCode() == 0) {
                    // The location type and accuracy are read but their values are not used.
                    location.getLocationType();//获取当前定位结果来源
                    latitude = location.getLatitude();// 获取纬度
                    longitude = location.getLongitude();// 获取经度
                    location.getAccuracy();// 获取精度信息
                    // If the user is logged in but none of the sources below is set, no statistics
                    // call is made, and so impression is never called along this path.
                    if (userInfo != null) {
                        if (routeResponses!=null){
                            // "1001" is sent for route sources, "1007" for scenic sources and
                            // "1004" for hotels. Coordinates become strings by concatenation, for
                            // example 26.87 + "" gives "26.87".
                            presenter.browseStatistics("1001", routeResponses.touristRouteId, PublicConfig.netip, longitude + "", latitude + "");
                        }
                        if (thematicroutesResponses!=null){
                            presenter.browseStatistics("1001", thematicroutesResponses.touristRouteId, PublicConfig.netip, longitude + "", latitude + "");
                        }
                        if (scenicspotsResponse != null) {
                            presenter.browseStatistics("1007", scenicspotsResponse.scenicSpotsId,PublicConfig.netip, longitude + "", latitude + "");
                        }
                        if (spotsMoreLisResponse != null) {
                            presenter.browseStatistics("1007", spotsMoreLisResponse.scenicSpotsId,PublicConfig.netip, longitude + "", latitude + "");
                        }
                        if (searchResponse != null) {
                            presenter.browseStatistics("1007", searchResponse.scenicSpotsId, PublicConfig.netip, longitude + "", latitude + "");
                        }
                        if (resultListBean != null) {
                            presenter.browseStatistics("1004", resultListBean.hotelId,PublicConfig.netip, longitude + "", latitude + "");
                        }
                    } else {
                        //丽江印象
                        presenter.impression("impression.of.lijiang.scenic.spot.id");
                    }
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    }

    @Subscribe
    public void WXshare(WXshare event) {
        //分享成功之后
        if (spotsids != null) {
            request = new HotelWebRequest();
            request.forwardingCollectionJoinType = "1";
            request.objId = spotsids;
            request.businessType = typess;
            request.ip = PublicConfig.netip;
            // Location and the user-id field are sent as empty strings and not the last fix.
            request.longitude = "";
            request.latitude = "";
            request.wordUserId = "";
            request.maxPrice = maxPrices;
            request.minPrice = minPrices;
            // typess must be non-null here. For type "2" the productOnlyNo field carries the
            // minPrice string, "3" sets both prices, and "4" and "8" set minPrice, which already
            // holds that value.
            if (typess.equals("2")) {
                request.productOnlyNo = minPrices;
            }
            if (typess.equals("8")) {
                request.minPrice = minPrices;
            }if (typess.equals("4")) {
                request.minPrice = minPrices;
            }
            if (typess.equals("3")) {
                request.minPrice = minPrices;
                request.maxPrice = maxPrices;
            }
            presenter = new ImpressionPresenter(this);
            presenter.forwardCollection(request);
        }
    }

    /**
     * JavaScript name "booking": starts a booking from the page.
     */
    private final class schedule {

        @JavascriptInterface
        public void schedule(String productOnlyNO, String moveInDateswz, String moveOutDateswz, String productType) {
            if (userInfo != null) {
                //日程安排
                //productOnlyNO 商品编码 productType 商品类型  moveInDateswz    moveOutDateswz  入住日期 离店日期
                ImpressionofLijiang.this.productOnlyNo = productOnlyNO;
                presenter = new ImpressionPresenter(ImpressionofLijiang.this);
                // Both branches make the same call, so scenicspotsResponse does not change the
                // request.
                if (scenicspotsResponse != null) {
                    presenter.Productdetails(moveInDateswz, moveOutDateswz, productType, "7", productOnlyNO);
                } else {
                    presenter.Productdetails(moveInDateswz, moveOutDateswz, productType, "7", productOnlyNO);
                }
            } else {
                ImpressionofLijiang.this.startActivity(new Intent(ImpressionofLijiang.this, LoginActivity.class));
            }
        }
    }
    /**
     * JavaScript name "hotelBooking": starts a hotel booking.
     */
    private final class gethotelBooking{

        @JavascriptInterface
        public void gethotelBooking(String productOnlyNO, String moveInDate, String moveOutDate
                ,String hotelId,String supplierBusinessOrgId,String distributorBusinessOrgId) {
            // All six arguments are stored before the query because queryUnpaidOrderSuccessj reads
            // them back to fill the reservation Intent.
            if (userInfo != null) {
                //productOnlyNO 商品编码  moveInDate    moveOutDate  入住日期 离店日期
                ImpressionofLijiang.this.productOnlyNOj = productOnlyNO;
                ImpressionofLijiang.this.startDates = moveInDate;
                ImpressionofLijiang.this.endDates = moveOutDate;
                ImpressionofLijiang.this.hotelIds = hotelId;
                ImpressionofLijiang.this.supplierBusinessOrgIds = supplierBusinessOrgId;
                ImpressionofLijiang.this.distributorBusinessOrgIds = distributorBusinessOrgId;
                presenter = new ImpressionPresenter(ImpressionofLijiang.this);
                // "JDKZ" is the product type sent for this hotel unpaid-order check.
                presenter.queryUnpaidOrderj("JDKZ",productOnlyNO);
            } else {
                ImpressionofLijiang.this.startActivity(new Intent(ImpressionofLijiang.this, LoginActivity.class));
            }
        }
    }
    /**
     * JavaScript name "applyForInvoice". It has no login check, and a successful record lookup
     * opens ReceiptActivity.
     */
    private final class applyForInvoice{
        @JavascriptInterface
        public void applyForInvoice(String orderNo) {
            presenter = new ImpressionPresenter(ImpressionofLijiang.this);
            // The first two arguments are fixed values for every call; only the order number comes
            // from the page.
            presenter.InvoiceRecord("1", "10", orderNo);
        }
    }
    private final class goToLineBooking{

        @JavascriptInterface
        public void goToLineBooking(String touristRouteProductId, String productType) {
            if (userInfo != null) {
                ImpressionofLijiang.this.touristRouteProductIdx = touristRouteProductId;
                Intent intent = new Intent(ImpressionofLijiang.this, LineordersNewActivity.class);
                intent.putExtra("touristRouteProductId", touristRouteProductIdx);
                // Only "JDJD" is kept as is; any other product type is sent as "LYXL".
                if (productType.equals("JDJD")){
                    intent.putExtra("productType", "JDJD");
                }else {
                    intent.putExtra("productType", "LYXL");
                }
                ImpressionofLijiang.this.startActivity(intent);
            } else {
                ImpressionofLijiang.this.startActivity(new Intent(ImpressionofLijiang.this, LoginActivity.class));
            }
        }
    }
    private final class noLogin{

        /**
         * The propKey argument is ignored; the page only triggers a login-expired toast.
         */
        @JavascriptInterface
        public void noLogin(String propKey) {
            ToastUtil.shortToast(ImpressionofLijiang.this,"用户登录失效");
        }
    }
    private final class findGetLocation{

        @JavascriptInterface
        public void findGetLocation(String scenicSpotsAddress,String coordinates) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //对坐标进行截取
                    show();
                    scenicSpotsAddress1 = scenicSpotsAddress;
                    // coordinates must contain at least two comma-separated parts, for example
                    // "100.23,26.87" gives jindu "100.23" and weidu "26.87"; any parts after the
                    // second are ignored.
                    String[] strings = coordinates.split(",");
                    List<String> codes = new ArrayList<String>();
                    for(String str:strings){
                        codes.add(str);
                    }
                    jindu = codes.get(0);
                    weidu = codes.get(1);
                }
            });
        }
    }
    /**
     * JavaScript name "goToForward": opens the bottom share sheet for the current page.
     */
    private final class goToForward{

        @JavascriptInterface
        public void goToForward(String collectionsType, String collectionsId,
                                String minPrice,String maxPrice) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Login is re-read from preferences on each call, so a login made after the
                    // page loaded is seen here.
                    userInfo = SharedPreferencesUtils.getBeanByFastJson(ImpressionofLijiang.this, "userInfo", "userInfo", UserInfo.class);
                    if (userInfo == null) {
                        ImpressionofLijiang.this.startActivity(new Intent(ImpressionofLijiang.this, LoginActivity.class));
                    } else {
                        // The share target is stored before the sheet opens, because WXshare
                        // builds the forward request from these fields once the share completes.
                        spotsids = collectionsId;
                        typess = collectionsType;
                        maxPrices = maxPrice;
                        minPrices = minPrice;
                        dialog = new Dialog(ImpressionofLijiang.this, R.style.ActionSheetDialogStyle);
                        inflate = LayoutInflater.from(ImpressionofLijiang.this).inflate(R.layout.ushare, null);
                        LinearLayout weixinhaoyou = inflate.findViewById(R.id.weixinhaoyou);
                        weixinhaoyou.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap decodes the app icon again as the share thumbnail; the
                                // link and title are webviewurl and title at the time of the tap.
                                Bitmap icon_weibo = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.danwei_icon);
                                //"1":分享给好友
                                WxShareUtils.shareWeb(ImpressionofLijiang.this, "YOUR_WX_APP_ID", webviewurl, title, "", icon_weibo, "1");
                                dialog.dismiss();
                            }
                        });
                        LinearLayout pengyouquan = inflate.findViewById(R.id.pengyouquan);
                        pengyouquan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bitmap icon_weibo = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.danwei_icon);
                                //"2":分享到朋友圈
                                WxShareUtils.shareWeb(ImpressionofLijiang.this, "YOUR_WX_APP_ID", webviewurl, title, "", icon_weibo, "2");
                                dialog.dismiss();
                            }
                        });
                        LinearLayout copyLink = inflate.findViewById(R.id.fuzhilianjie);
                        TextView fuzhi = inflate.findViewById(R.id.fuzhi);
                        copyLink.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies webviewurl, not the text of the fuzhi view.
                                new CopyButtonLibrary(getApplicationContext(), fuzhi).init();
                            }
                        });

                        LinearLayout qqhaoyou = inflate.findViewById(R.id.qqhaoyou);
                        LinearLayout qqkj = inflate.findViewById(R.id.qqkongjian);

                        dialog.setContentView(inflate);

                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                        WindowManager m = getWindowManager();
                        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为屏幕宽度
                        // The sheet spans the screen width and half its height, for example 960 px
                        // on a 1920 px display.
                        lp.height = (int) (d.getHeight() * 0.5);
                        dialogWindow.setAttributes(lp);
                        dialog.show();// 显示对话框
                    }
                }
            });
        }
    }
    /**
     * JavaScript name "forward". It builds the same share sheet as goToForward, and here the two
     * extra rows only close the sheet.
     */
    private final class forward{

        @JavascriptInterface
        public void forward(String collectionsType, String collectionsId,
                            String minPrice,String maxPrice) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Login is re-read here for the same reason as in goToForward.
                    userInfo = SharedPreferencesUtils.getBeanByFastJson(ImpressionofLijiang.this, "userInfo", "userInfo", UserInfo.class);
                    if (userInfo == null) {
                        ImpressionofLijiang.this.startActivity(new Intent(ImpressionofLijiang.this, LoginActivity.class));
                    } else {
                        spotsids = collectionsId;
                        typess = collectionsType;
                        maxPrices = maxPrice;
                        minPrices = minPrice;
                        dialog = new Dialog(ImpressionofLijiang.this, R.style.ActionSheetDialogStyle);
                        inflate = LayoutInflater.from(ImpressionofLijiang.this).inflate(R.layout.ushare, null);
                        LinearLayout weixinhaoyou = inflate.findViewById(R.id.weixinhaoyou);
                        weixinhaoyou.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bitmap icon_weibo = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.danwei_icon);
                                //"1":分享给好友
                                WxShareUtils.shareWeb(ImpressionofLijiang.this, "YOUR_WX_APP_ID", webviewurl, title, "", icon_weibo, "1");
                                dialog.dismiss();
                            }
                        });
                        LinearLayout pengyouquan = inflate.findViewById(R.id.pengyouquan);
                        pengyouquan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bitmap icon_weibo = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.danwei_icon);
                                //"2":分享到朋友圈
                                WxShareUtils.shareWeb(ImpressionofLijiang.this, "YOUR_WX_APP_ID", webviewurl, title, "", icon_weibo, "2");
                                dialog.dismiss();
                            }
                        });
                        LinearLayout copyLink = inflate.findViewById(R.id.fuzhilianjie);
                        TextView fuzhi = inflate.findViewById(R.id.fuzhi);
                        copyLink.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new CopyButtonLibrary(getApplicationContext(), fuzhi).init();
                            }
                        });

                        LinearLayout qqhaoyou = inflate.findViewById(R.id.qqhaoyou);
                        qqhaoyou.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        LinearLayout qqkj = inflate.findViewById(R.id.qqkongjian);
                        qqkj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.setContentView(inflate);

                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                        WindowManager m = getWindowManager();
                        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为屏幕宽度
                        lp.height = (int) (d.getHeight() * 0.5);
                        dialogWindow.setAttributes(lp);
                        dialog.show();// 显示对话框
                    }
                }
            });
        }
    }
    HotelWebRequest request;
    /**
     * Shared by all callbacks. Many handlers create a new ImpressionPresenter before calling it,
     * so later results come back through the newest instance.
     */
    ImpressionPresenter presenter;

    /**
     * Small clipboard helper used by the copy-link rows of both share sheets.
     */
    public class CopyButtonLibrary {
        private Context context;
        private TextView textView;
        private ClipboardManager myClipboard;
        private ClipData myClip;

        public CopyButtonLibrary(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        public void init() {
            // Writes the current page URL as plain text with the label "text", then confirms it
            // with a toast.
            myClipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
            myClip = ClipData.newPlainText("text", webviewurl);
            myClipboard.setPrimaryClip(myClip);
            ToastUtil.shortToast(context, "复制成功");
        }
    }

    @Subscribe
    public void ReloginEventss(ReloginEventss event) {
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);

    }

    private static final int REQUEST_CODE_ALBUM = 1;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Bottom sheet for choosing a navigation app. The activity is the click listener, so the
     * choice is handled in onClick with the coordinates that findGetLocation stored.
     */
    public void show() {
        dialog = new Dialog(ImpressionofLijiang.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(ImpressionofLijiang.this).inflate(R.layout.location_dialog, null);
        gaodemap = inflate.findViewById(R.id.gaodemap);
        tengxunmap = inflate.findViewById(R.id.tengxunmap);
        baidumap = inflate.findViewById(R.id.baidumap);
        gaodemap.setOnClickListener( this);
        tengxunmap.setOnClickListener(this);
        baidumap.setOnClickListener( this);
        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
        dialog.show();// 显示对话框
    }

    /**
     * A single dialog and inflate pair is shared by the share sheets and the map chooser; each new
     * sheet overwrites the reference to the previous one.
     */
    private Dialog dialog;
    private View inflate;
    private String NewAdvertisingTips;
    private String advertisingURL;
    private String type;
    private HotelListResponse.ReturnHotelProductMessageResultListBean resultListBean;
    private TextView gaodemap, tengxunmap, baidumap;
    private TravelsListResponse.DataListBean listBean;
    private MyCollectionResponse.MyCollectionFileListBean collectionFileListBean;
    private MyReleaseResponse.DataListBean myReleaseResponse;
    private ScenicspotsResponse scenicspotsResponse;
    private SearchResponse.CooperativeScenicSpotAndProductListBean searchResponse;
    private SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean spotsMoreLisResponse;
    /**
     * Null means logged out. It is set in onCreate, ReloginEventss and the share bridges.
     */
    private UserInfo userInfo = null;
    private RouteResponse.DataListBean routeResponses;
    private ThematicroutesResponse thematicroutesResponses;
    private String ip = "";
    //平台策略
    private PlatformResponse.DataListBean dataListBean;
    @Override
    public void onDestroy() {
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.gaodemap:
                if (MapUtil.isGdMapInstalled()) {
                    // The stored strings are parsed and converted with bdToGaoDe before launching,
                    // and all three map rows use the same conversion. Non-numeric text would make
                    // parseDouble throw.
                    double[] bdxy = MapUtil.bdToGaoDe(Double.parseDouble(jindu), Double.parseDouble(weidu));
                    MapUtil.openGaoDeNavi(this, bdxy[0], bdxy[1], scenicSpotsAddress1);
                } else {
                    Toast.makeText(this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tengxunmap:
                if (MapUtil.isTencentMapInstalled()) {
                    double[] bdxy = MapUtil.bdToGaoDe(Double.parseDouble(jindu), Double.parseDouble(weidu));
                    MapUtil.openTencentMap(this, bdxy[0], bdxy[1], scenicSpotsAddress1);
                } else {
                    Toast.makeText(this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.baidumap:
                if (MapUtil.isBaiduMapInstalled()) {
                    double[] bdxy = MapUtil.bdToGaoDe(Double.parseDouble(jindu), Double.parseDouble(weidu));
                    MapUtil.openBaiDuNavi(this, bdxy[0], bdxy[1], scenicSpotsAddress1);
                } else {
                    Toast.makeText(this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
