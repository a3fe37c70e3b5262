/*
 * Hosts the plan-arrangement page from URLS.BASE_URL in a WebView with JavaScript enabled. After
 * each page under that base finishes loading, it runs getUnitList in the page with the cached user
 * name, interface key and org id. A loading dialog covers each page load, and the page title is
 * copied into the header. Links that are not http or https go to another app. Back steps through
 * web history before closing. An album picker passes its result to pending file-chooser callbacks.
 */
package com.demo.lijiang.view.company.cactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.company.H5URL.URLS;
import com.demo.lijiang.widgets.AndroidBug5497Workaround;
import com.demo.lijiang.widgets.LosLoadDialog;

public class PlanArrangementActivity extends AppCompatActivity implements View.OnClickListener {
    WebView mWebView;
    TextView centertext;
    TextView tvClose;
    Context mContext;
    private LosLoadDialog iosLoadDialog;
    private UserInfos userInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_arrangement);
        this.mContext = this;
        initView();
        initWebView();
        iosLoadDialog = new LosLoadDialog(this);
        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mWebView = findViewById(R.id.webview);
        tvClose = findViewById(R.id.tv_close);
        TextView tvBack = findViewById(R.id.tv_back);
        centertext = findViewById(R.id.centertext);
        tvClose.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        // Cached here so onPageFinished can read the user's values for the script call.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this,"userInfos","userInfos",UserInfos.class);
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        /**设置支持Dom缓存*/
        mWebView.getSettings().setDomStorageEnabled(true);
        /**设置支持文件访问*/
        mWebView.getSettings().setAllowFileAccess(true);
        /**设置允许JS自动打开窗口*/
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        /**设置设置可以加载图片*/
        mWebView.getSettings().setLoadsImagesAutomatically(true);

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");

        /**开启应用程序缓存*/
        mWebView.getSettings().setAppCacheEnabled(true);
        /**H5中js调用Java方法*/
        mWebView.addJavascriptInterface(new showToast(), "$App");
        /**设置WevViewClient 主要功能处理各种通知与请求*/
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                iosLoadDialog.dismiss();
                centertext.setText(view.getTitle());
                // A null URL or a page outside BASE_URL gets no script call, so the user values
                // are only handed to pages under that base.
                if (url == null || !url.startsWith(URLS.BASE_URL)) {
                    return;
                }
                String userName = userInfo.userName;
                String interfaceKey = userInfo.interfaceKey;
                String businessOrgId = userInfo.businessOrgId + "";
                // This runs after every finished load of a page under BASE_URL, including in-page
                // navigations. Each value is wrapped in double quotes inside the script, e.g.
                // getUnitList("u","k","12").
                String call = "javascript:getUnitList(\"" + userName + "\",\"" + interfaceKey + "\",\"" + businessOrgId + "\")";
                mWebView.loadUrl(call);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    // Page starts can follow one another quickly, so any failure in showing the
                    // dialog is logged rather than allowed to crash the callback.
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
                //在此判断使用第三方app打开
                if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                // http and https links are loaded explicitly in this same WebView, so they never
                // leave the app.
                view.loadUrl(url);
                return false;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops that load.
                handler.cancel();
            }


        });
        /**设置WevChromeClient 主要处理解析,渲染网页等浏览器做的事情*/
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // The first page load; the other setup must already be in place so its start and finish
        // callbacks reach the client above.
        String url = URLS.BASE_URL + "pages/timePlan/timePlan-iframe.html";
        mWebView.loadUrl(url);
    }

    /**
     * 点击事件
     *
     * @param v 视图控件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves through the WebView's history first and closes the screen only when there is
        // nothing to go back to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        finish();
    }
    //Android 获取系统相册资源

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Ties the chooser result in onActivityResult to the request made in chooseAlbumPic.
     */
    private final static int REQUEST_CODE_ALBUM = 1;

    public void uploadPicture() {
        chooseAlbumPic();
    }

    /*调起相册*/
    private void chooseAlbumPic() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*;video/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_CODE_ALBUM);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_ALBUM) {
            // With no pending chooser callback there is nothing to answer, so the result is
            // dropped.
            if (uploadMessage == null && uploadMessageAboveL == null) return;
            // A cancelled pick still delivers null so the page's file chooser completes. Clearing
            // each callback after use means each one is answered once.
            if (resultCode != RESULT_OK) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
            if (resultCode == RESULT_OK) {
                Uri uri = null;
                if (requestCode == REQUEST_CODE_ALBUM) {
                    if (intent != null) {
                        uri = intent.getData();
                    }
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    // The single picked Uri is wrapped in an array for the array-style callback.
                    // It may be null if the result carried no intent.
                    uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                    uploadMessageAboveL = null;
                }
            }
        }
    }

    private final class showToast {
        @JavascriptInterface
        public void showToast(String msg) {
        }

    }
}
