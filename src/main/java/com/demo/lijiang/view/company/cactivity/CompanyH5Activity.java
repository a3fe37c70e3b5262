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
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.company.H5URL.URLS;
import com.demo.lijiang.widgets.AndroidBug5497Workaround;
import com.demo.lijiang.widgets.LosLoadDialog;

import org.json.JSONObject;

/**
 * The company dashboard's menu screens that are H5 pages (账户管理, 合作单位, 报表查询, 票务查询, 参数配置,
 * 超时释放, 库存投放, 客栈购票), built like UsersAdmin_Activity and PlanArrangementActivity: a WebView
 * on URLS.BASE_URL + the screen's page, under the 返回/关闭 bar of company_activity_h5. Once a page
 * under BASE_URL has loaded, its loader function is called with the signed-in user's name,
 * interface key and org id (the values the company requests are signed with), e.g.
 * getAccountList("u","k","12"), and the page fetches its data itself. The page can show a toast
 * through $App.showToast(msg).
 */
public abstract class CompanyH5Activity extends AppCompatActivity implements View.OnClickListener {

    WebView mWebView;
    TextView centertext;
    TextView tvClose;
    Context mContext;
    private LosLoadDialog iosLoadDialog;
    protected UserInfos userInfo = null;

    /**
     * Path of the screen's page under URLS.BASE_URL, e.g. "pages/accountManage/index.html".
     */
    protected abstract String pagePath();

    /**
     * Name of the page's loader function, called after each load.
     */
    protected abstract String loaderName();

    /**
     * Arguments of the loader: the user's name, interface key and org id. A screen that needs
     * more of the user adds it after these.
     */
    protected String[] loaderArgs() {
        // Only called from onPageFinished after userInfo was checked for null. The org id is
        // turned into text, e.g. 12 becomes "12".
        return new String[]{userInfo.userName, userInfo.interfaceKey, userInfo.businessOrgId + ""};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_activity_h5);
        mContext = this;
        iosLoadDialog = new LosLoadDialog(this);
        initView();
        initWebView();
        // The web content resizes when the soft keyboard opens.
        AndroidBug5497Workaround.assistActivity(this);
    }

    private void initView() {
        mWebView = findViewById(R.id.webview);
        tvClose = findViewById(R.id.tv_close);
        TextView tvBack = findViewById(R.id.tv_back);
        centertext = findViewById(R.id.centertext);
        tvClose.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        // Read before the page loads, because onPageFinished passes its fields to the page.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfos", "userInfos", UserInfos.class);
    }

    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // The page reaches this object as $App. Only its methods marked @JavascriptInterface are
        // visible to the page.
        mWebView.addJavascriptInterface(new showToast(), "$App");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A page can start loading while the window is not attached; that is only logged.
                try {
                    iosLoadDialog.show();
                } catch (Exception e) {
                    Log.e("erro", Log.getStackTraceString(e));
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar title follows each page's own title, including pages reached by links or
                // back steps.
                iosLoadDialog.dismiss();
                centertext.setText(view.getTitle());
                // Pages outside BASE_URL, and screens with no stored user, get no loader call. The
                // user's key is passed only to pages whose URL starts with BASE_URL.
                if (userInfo == null || url == null || !url.startsWith(URLS.BASE_URL)) {
                    return;
                }
                // Each value goes in as an escaped JS string literal.
                StringBuilder call = new StringBuilder("javascript:").append(loaderName()).append("(");
                String[] args = loaderArgs();
                for (int i = 0; i < args.length; i++) {
                    if (i > 0) {
                        call.append(",");
                    }
                    // quote escapes quotes and backslashes in each value. A null field arrives as
                    // the text "null", e.g. javascript:getAccountList("u","k","null").
                    call.append(JSONObject.quote(String.valueOf(args[i])));
                }
                call.append(")");
                // This runs inside the page that just loaded. It repeats after every finished
                // load, back steps included.
                mWebView.loadUrl(call.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    // Returning false lets the WebView load the URL itself.
                    return false;
                }
                // Links that are not http(s) (tel:, other apps) open outside the WebView.
                if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                    // If no app handles the scheme, the exception is dropped and nothing opens.
                    // Returning true keeps the WebView off the link either way.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // No certificate error is accepted.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(URLS.BASE_URL + pagePath());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.tv_back:
                // Back goes through onBackPressed, so the page history is stepped through first.
                onBackPressed();
                break;
            //关闭
            case R.id.tv_close:
                // Close ends the screen whatever page history is left.
                finish();
                break;
        }
    }

    /**
     * Back steps through the page history first and closes the screen when there is none left.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the screen ends would leak its window.
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Uses the application context, so the toast keeps no reference to this screen.
     */
    private final class showToast {
        @JavascriptInterface
        public void showToast(String msg) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
