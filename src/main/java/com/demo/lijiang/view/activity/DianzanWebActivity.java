/*
 * Shows one of four pages of the site at ActivityWebUrl.BASE_URL in a WebView, picked by the
 * Intent's "type" extra. onCreate reads the saved UserInfo and the type, then initView finds the
 * views and initWebView configures the WebView, installs its clients and loads the page. The
 * WebViewClient shows a loading dialog at each page start; at each finish it dismisses it, copies
 * the page title into the header and hands the user's token to the page's getToken script. The
 * back button and system Back step through web history before closing the screen.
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
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.widgets.LosLoadDialog;

public class DianzanWebActivity extends AppCompatActivity implements View.OnClickListener{

    WebView mWebView;
    TextView tvClose;
    TextView centertext;
    /**
     * Static, so it holds the dialog made by the latest onCreate; shown by onPageStarted and
     * dismissed by onPageFinished and onDestroy.
     */
    private static LosLoadDialog iosLoadDialog;
    private String type;
    /**
     * Read from SharedPreferences under "userInfo"; when it is null an empty token is sent to the
     * page.
     */
    private UserInfo userInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dianzan_web);
        iosLoadDialog = new LosLoadDialog(this);
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);

        Intent intent = getIntent();
        if (intent!=null){
            type = intent.getStringExtra("type");
        }
        // Runs after type is read, because initWebView uses type to pick the page to load.
        initView();
    }

    public void initView() {
        mWebView = (WebView) findViewById(R.id.webview);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        TextView tvBack = (TextView) findViewById(R.id.tv_back);
        centertext = (TextView) findViewById(R.id.centertext);
        tvBack.setOnClickListener(this);
        initWebView();
    }

    private void initWebView() {
        // JavaScript must be on for the getToken call injected in onPageFinished to run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        // 修复 5.0以上版本 https下面的图片显示; no insecure script runs in the page that gets the token
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");// 设置字符编码
        mWebView.getSettings().setAppCacheEnabled(true);// 开启 H5(APPCache)缓存

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page title becomes the header text. getToken is called only on finished
                // pages under BASE_URL, so pages reached on other sites do not receive the token.
                iosLoadDialog.dismiss();
                String title = view.getTitle();
                centertext.setText(title);
                if (url != null && url.startsWith(ActivityWebUrl.BASE_URL)) {
                    // The token is placed inside a JavaScript string literal; with token abc this
                    // loads javascript:getToken("abc").
                    String jiaobiao = "javascript:getToken(\""+(userInfo == null ? "" : userInfo.getToken())+"\")";
                    mWebView.loadUrl(jiaobiao);
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // show() is wrapped so an exception from it is only logged and the page load still
                // goes on.
                try {
                    //打开对话框
                    iosLoadDialog.show();
                } catch (Exception ex) {
                    Log.e("erro", Log.getStackTraceString(ex));
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL is left to the WebView's default handling.
                if (url == null) return false;
                // Schemes other than http and https are handed to the system as ACTION_VIEW; if no
                // app takes them the exception is dropped, and returning true keeps the WebView
                // from loading them.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时停止加载
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // type must be non-null; "1" to "4" each pick one page, and any other value loads nothing,
        // leaving the WebView blank.
        if (type.equals("1")){
            String url = ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/myLike.html";
            mWebView.loadUrl(url);
        }
        if (type.equals("2")){
            String url = ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/dipatch.html";
            mWebView.loadUrl(url);
        }
        if (type.equals("3")){
            String url = ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/myPublish.html";
            mWebView.loadUrl(url);
        }
        if (type.equals("4")){
            String url = ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/collect.html";
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog can still be showing if the screen closes during a load.
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // tv_back goes through onBackPressed so it also steps back in web history, while tv_close
        // closes the screen at once.
        switch (v.getId()) {
            case R.id.tv_back:// 返回
                onBackPressed();
                break;
            case R.id.tv_close:// 关闭
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through pages loaded in this WebView and closes the screen only when no
        // history is left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private static final int REQUEST_CODE_ALBUM = 1;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

}
