/*
 * Shows a guide or travel-note web page in a WebView, chosen by whichever of four serializable
 * intent extras is present. The WebView runs JavaScript and shows a shared loading dialog while
 * each page loads. It hands non-http links to other apps and cancels loading on certificate
 * errors. On pages under ActivityWebUrl.BASE_URL it passes the saved user token to the page's
 * getToken function. Back first walks the WebView history and only then closes the screen.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.MyCollectionResponse;
import com.demo.lijiang.entity.response.MyReleaseResponse;
import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.entity.response.TravelsListResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.widgets.LosLoadDialog;

public class TouriststrategyActivity extends AppCompatActivity implements View.OnClickListener {


    private static final int REQUEST_CODE_ALBUM = 1;
    WebView mWebView;
    TextView tvClose;
    TextView centertext;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private PlatformResponse.DataListBean dataListBean;
    private TravelsListResponse.DataListBean listBean;
    private MyCollectionResponse.MyCollectionFileListBean collectionFileListBean;
    private MyReleaseResponse.DataListBean myReleaseResponse;
    /**
     * Static, so one dialog instance is shared across instances; each onCreate replaces it with
     * one bound to the new activity.
     */
    private static LosLoadDialog iosLoadDialog;
    private UserInfo userInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touriststrategy);
        iosLoadDialog = new LosLoadDialog(this);
        Intent intent = getIntent();
        if (intent != null) {
            dataListBean = (PlatformResponse.DataListBean) intent.getSerializableExtra("platformResponse");
            listBean = (TravelsListResponse.DataListBean) intent.getSerializableExtra("listResponse");
            collectionFileListBean = (MyCollectionResponse.MyCollectionFileListBean) intent.getSerializableExtra("myCollectionResponse");
            myReleaseResponse = (MyReleaseResponse.DataListBean) intent.getSerializableExtra("myReleaseResponses");

        }
        userInfo = SharedPreferencesUtils.getBeanByFastJson(TouriststrategyActivity.this, "userInfo", "userInfo", UserInfo.class);
        initView();
    }

    public void initView() {
        mWebView = findViewById(R.id.webview);
        tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        TextView tv_back = findViewById(R.id.tv_back);
        centertext = findViewById(R.id.centertext);
        tv_back.setOnClickListener(this);
        initWebView();
    }


    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);//解决图片不显示
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Exposes an instance of the inner class to page scripts under the name goToForward.
        mWebView.addJavascriptInterface(new goToForward(), "goToForward");
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                iosLoadDialog.dismiss();
                centertext.setText(view.getTitle());
                // The token is sent only to pages under BASE_URL. For example, with token "abc"
                // this runs javascript:getToken("abc"); with no saved user, the argument is empty.
                if (url != null && url.startsWith(ActivityWebUrl.BASE_URL)) {
                    String def = "javascript:getToken(\"" + (userInfo == null ? "" : userInfo.getToken()) + "\")";
                    mWebView.loadUrl(def);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    // If showing the dialog throws, the failure is logged and the page still
                    // loads.
                    iosLoadDialog.show();
                } catch (Exception e) {
                    Log.e("erro", Log.getStackTraceString(e));
                }
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                // Schemes other than http and https, such as tel: or mailto:, go to an ACTION_VIEW
                // intent. If no app handles them, the exception is swallowed, and returning true
                // keeps the WebView from loading them.
                if (!(url.startsWith("http:") || url.startsWith("https:"))) { // 处理非http、https开头的URL
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                // http and https links are loaded in this same WebView.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时停止加载
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });

        // Extras are checked in a fixed order: platform guide, travel list item, collection, then
        // own release. Only the first non-null one decides the page; with none, nothing is loaded.
        if (dataListBean != null) {//指南
            String loadUrl = ActivityWebUrl.BASE_URL + "app2/pages/raiders/platformRaiders.html?platformStrategyContentId=" + dataListBean.platformStrategyContentId;
            mWebView.loadUrl(loadUrl);
        } else if (listBean != null) {//攻略
            String loadUrl = ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/raidersDetails.html?travelsId=" + listBean.travelsId;
            mWebView.loadUrl(loadUrl);
        } else if (collectionFileListBean != null) {//我的收藏
            // A businessType of "1" opens the platform guide page and "2" the travel details page,
            // both keyed by objId; any other value loads nothing.
            if (collectionFileListBean.businessType.equals("1")) {
                String loadUrl = ActivityWebUrl.BASE_URL + "app2/pages/raiders/platformRaiders.html?platformStrategyContentId=" + collectionFileListBean.objId;
                mWebView.loadUrl(loadUrl);
            }
            if (collectionFileListBean.businessType.equals("2")) {
                String loadUrl = ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/raidersDetails.html?travelsId=" + collectionFileListBean.objId;
                mWebView.loadUrl(loadUrl);
            }
        } else if (myReleaseResponse != null) {
            String loadUrl = ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/raidersDetails.html?travelsId=" + myReleaseResponse.travelsId;
            mWebView.loadUrl(loadUrl);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if a page was still loading when the activity is destroyed.
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back walks the web history through onBackPressed, while close leaves the screen at
            // once.
            case R.id.tv_back:
                this.onBackPressed();
                break;
            case R.id.tv_close:
                this.finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press steps one page back in the WebView until there is no history left, then
        // finishes.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else
            finish();
    }

    //js
    private final class goToForward {
        /**
         * Called from page scripts; the arguments are not used and the call only shows a short
         * toast.
         */
        @JavascriptInterface
        public void goToForward(String userId, String collect, String isAccount, String staffId) {

            ToastUtil.shortToast(TouriststrategyActivity.this, "111");
        }
    }

}
