/*
 * Displays a notice web page from ActivityWebUrl.BASE_URL in a WebView with JavaScript and DOM
 * storage enabled. Each time a page finishes loading on the same host and port as BASE_URL, it
 * calls the page's getNotice JavaScript function with a fixed app code and the token of the user
 * saved in SharedPreferences. A loading dialog is shown when each page starts and dismissed when
 * it finishes, and the title text follows the page title. Links with non-web schemes are handed to
 * other apps, and Back steps through the WebView history before leaving.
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

/**
 * 消息页面
 */

public class MeassageActivity extends AppCompatActivity implements View.OnClickListener {


    TextView tvClose;
    WebView mWebView;
    private static final int REQUEST_CODE_ALBUM = 1;
    TextView centertext;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Static, so every instance of this activity shares it; each onCreate replaces it with a
     * dialog bound to the new instance.
     */
    private static LosLoadDialog iosLoadDialog;
    private UserInfo userInfo = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meassage);
        iosLoadDialog = new LosLoadDialog(this);
         // Read once at creation. The token call in onPageFinished needs this to be non-null.
         userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        initView();
    }


    public void initView() {
        mWebView = (WebView) findViewById(R.id.webview);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        TextView back = (TextView) findViewById(R.id.tv_back);
        centertext = (TextView) findViewById(R.id.centertext);


        back.setOnClickListener(this);
        initWebView();


    }


    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        mWebView.getSettings().setBlockNetworkImage(false);
        // android 5.0以上默认不支持Mixed Content
        if (Build.VERSION.SDK_INT >= 21) {
            // Allows http pictures inside https pages, which from API 21 are blocked by default; no
            // insecure script runs in the page that gets the token.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置编码格式
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        //设置应用可以访问缓存
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                iosLoadDialog.dismiss();
                centertext.setText(view.getTitle());

                // The token is sent only when the finished page is on the BASE_URL host and port,
                // so pages reached through links to other hosts do not receive it.
                if (isBaseUrlPage(url)) {
                    String str = "javascript:getNotice(\"SKSJAPP\",\"" + userInfo.getToken() + "\")";
                    mWebView.loadUrl(str);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    iosLoadDialog.show();
                } catch (Exception e) {

                    Log.e("erro", Log.getStackTraceString(e));
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url == null) return false;
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }catch (Exception e){}
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error instead of going ahead.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            //提示框
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });
        String seal_url = ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/notice.html";
        mWebView.loadUrl(seal_url);
    }


    /**
     * Compares scheme, host (ignoring case) and port. Uri.getPort returns -1 when no port is
     * written, so a page with an explicit 443 does not match a base URL with no port, even though
     * both use the default https port.
     */
    private static boolean isBaseUrlPage(String url) {
        if (url == null) return false;
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(String.valueOf(ActivityWebUrl.BASE_URL));
        String scheme = page.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && base.getHost() != null
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            // Close skips the page history and finishes at once.
            case R.id.tv_close:
                finish();

        }
    }


    @Override
    public void onBackPressed() {
        // Back moves through the page history first and closes the screen only when there is none
        // left.
        if (mWebView != null && mWebView.canGoBack()) {

            mWebView.goBack();
        } else {
            finish();
        }
    }


}
