/*
 * Shows a web page in a WebView whose URL is fetched through CustomerServerPresenter under the key
 * "app.navigation.url", and hands the device's location to that page. setView registers on the
 * event bus, reads the saved user, starts a location request and, on the first load, calls
 * onFragmentVisibleChange, which asks the presenter for the URL. getGroupSuccess loads that URL
 * and, when a user is saved, reports a browse statistic. MyLonLatListener fills longitude and
 * latitude, which onPageFinished passes into the page by calling its theLocation function. The
 * loading dialog is created in initData and is shown and dismissed around each page load, while
 * the relogin events refresh or clear the saved user.
 */
package com.demo.lijiang.view.fragment.Guide;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.event.ReloginEvent;
import com.demo.lijiang.event.ReloginEvents;
import com.demo.lijiang.event.ReloginEventss;
import com.demo.lijiang.presenter.CustomerServerPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.activity.Map.activity.Navigation_GuideActivity;
import com.demo.lijiang.view.iView.ICustomerServerCenterFragment;
import com.demo.lijiang.widgets.AndroidBug5497Workaround;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.squareup.otto.Subscribe;

public class CustomerServerCenterFragment extends BaseFragment implements ICustomerServerCenterFragment, View.OnClickListener {
    WebView mWebView;
    TextView tvClose;
    protected View rootView;
    /**
     * Static, so the flag is shared by every instance of this fragment; onDestroy sets it back to
     * true so the next instance again requests the URL from setView.
     */
    public static boolean isFirst = true;
    private TextView tvBack;
    private CustomerServerPresenter presenter;
    private String ip = "";
    /**
     * Both stay 0.0 until the location callback succeeds; onPageFinished and getGroupSuccess read
     * whatever value is present at that moment.
     */
    private double longitude;
    private double latitude;
    TextView centertext;
    private static final int REQUEST_CODE_ALBUM = 1;
    /**
     * Static and created in initData; the WebViewClient calls show and dismiss on it, so initData
     * has to run before the first page load.
     */
    private static LosLoadDialog iosLoadDialog;
    private UserInfo userInfo = null;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ValueCallback<Uri> uploadMessage;



    @Override
    public View setView(LayoutInflater inflater) {
        AndroidBug5497Workaround.assistActivity(getActivity());
        AppBus.getInstance().register(this);
        // A null result means no saved login, and getGroupSuccess then skips the browse statistic.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
        MapUtils mapUtils = new MapUtils();
        // The location comes back asynchronously through MyLonLatListener, so a page can finish
        // loading before any coordinates are set.
        mapUtils.getLonLat(getActivity(), new MyLonLatListener());
        // Reusing the inflated view keeps the same layout and WebView across repeated setView
        // calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_customer_service_center, null);
        }
        // 判断fragment是否第一次加载，如果是，那就手动调用一下
        if (isFirst) {
            // Cleared before the call, so later setView calls skip this step until onDestroy
            // resets the flag.
            isFirst = false;
            onFragmentVisibleChange(true);
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 如果是可见的，那么就手动触发一下  ----> 调用onFragmentVisibleChange 方法
        if (isVisibleToUser && mWebView != null) {
            onFragmentVisibleChange(true);
        }

    }

    protected void onFragmentVisibleChange(boolean isVisible) {
        // A new presenter is made on each call, and getGroupSuccess later uses this latest one for
        // the statistic.
        presenter = new CustomerServerPresenter(this);
        // The answer arrives through getGroupSuccess or getGroupError.
        presenter.getGroup("app.navigation.url");

    }

    @Override
    public void initView() {
        mWebView = view.findViewById(R.id.webview);
        tvBack = view.findViewById(R.id.tv_back);
        centertext = view.findViewById(R.id.centertext);
        tvBack.setOnClickListener(this);
        view.findViewById(R.id.tv_map).setOnClickListener(this);
        initWebView();

    }

    @Subscribe
    public void ReloginEventss(ReloginEventss loginEventss) {
        // Re-reads the saved user after a login event, so the next getGroupSuccess sees the new
        // state.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
    }

    @Subscribe
    public void ReloginEvent(ReloginEvent loginEvent) {
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
    }

    @Subscribe
    public void ReloginEvents(ReloginEvents loginEvents) {
        // Clears the user and re-runs the visibility path, which fetches and reloads the URL only
        // if the WebView already exists; with no user, no statistic is sent.
        userInfo = null;
        setUserVisibleHint(true);

    }

    private void initWebView() {
        // JavaScript has to be on for the theLocation call injected in onPageFinished.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);//开启DOM storge API
        mWebView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        //让JavaScript自动打开窗口
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setAppCacheEnabled(true);//开启Application缓存

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pairs with the show in onPageStarted, so the dialog is closed once per finished
                // load.
                iosLoadDialog.dismiss();
                centertext.setText(view.getTitle());
                // Both coordinates are passed as quoted strings; for example longitude 100.2 and
                // latitude 26.8 give javascript:theLocation("100.2","26.8"), which runs that
                // function in the loaded page.
                String mapcode = "javascript:theLocation(\"" + longitude + "\",\"" + latitude + "\")";
                mWebView.loadUrl(mapcode);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    // A failure to show the dialog is only logged, so the page load still goes on.
                    iosLoadDialog.show();
                }catch (Exception e){
                    Log.e("erro", Log.getStackTraceString(e));
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;
                // Non-web schemes are handed to the system with ACTION_VIEW, and returning true
                // keeps the WebView from loading them; an error starting the activity is ignored.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // Otherwise allow the OS to handle it
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                // http and https links are loaded in this same WebView rather than in an outside
                // browser.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load.
                handler.cancel();
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }


        });
    }

    /**
     * 获取到定位信息的回调
     */
    class MyLonLatListener implements MapUtils.LonLatListener {
        @Override
        public void getLonLat(AMapLocation aMapLocation) {
            // Only a non-null result with error code 0 updates the coordinates; otherwise the
            // earlier values are kept and the error code and info are logged.
            if (aMapLocation != null) {

                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getLocationType();    //定位的方式
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    aMapLocation.getAccuracy();    //精度
                }else {
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
        // Resets the shared flag so a new instance requests the URL again from setView.
        CustomerServerCenterFragment.isFirst = true;
        // Closes a dialog that is still showing so it does not stay on screen after the fragment
        // is gone.
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
    }

    @Override
    public void initData() {
        iosLoadDialog = new LosLoadDialog(getActivity());
    }


    @Override
    public void browseStatisticsSuccess(String statistics) {

    }

    @Override
    public void browseStatisticsError(String error) {

    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse serverInfoResponse) {

    }

    @Override
    public void getCustomServerError() {

    }

    @Override
    public void getGroupSuccess(String value) {
        // Starting this load triggers onPageStarted and later onPageFinished, which passes in the
        // location.
        mWebView.loadUrl(value);
        if (userInfo != null) {
            // The coordinates are sent as strings, so they read "0.0" when no location has come in
            // yet.
            presenter.browseStatistics("3", "3", PublicConfig.netip, "" + longitude, "" + latitude);
        }
    }

    @Override
    public void getGroupError(String error) {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            // Back steps through the WebView history first and closes the activity only when there
            // is nothing left to go back to.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (v.getId() == R.id.tv_map) {
            //景区地图导览
            startActivity(new Intent(getActivity(), Navigation_GuideActivity.class));
        }
    }

}
