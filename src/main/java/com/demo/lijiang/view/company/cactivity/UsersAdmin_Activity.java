/*
 * Hosts the web-based user management page in a WebView and bridges it to the app. After each page
 * under URLS.BASE_URL finishes loading, the stored user's name, interface key and organisation id
 * are handed to the page's getUserList function, and the page can raise native toasts through the
 * $App object. A file input on the page opens the system content picker, and onActivityResult
 * answers the waiting WebView callback with the chosen Uri or null. The loader shows when a page
 * starts and hides when it finishes, and back steps through the page history before closing.
 */
package com.demo.lijiang.view.company.cactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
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

public class UsersAdmin_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tags the picker launch so onActivityResult handles only its own result.
     */
    private static final int REQUEST_CODE_ALBUM  = 1;

    /**
     * centertext mirrors the title of each finished page.
     */
    TextView tvClose, centertext;
    WebView mWebView;
    private LosLoadDialog iosLoadDialog;

    Context mContext;

    private ValueCallback<Uri> uploadMessage;
    /**
     * Holds the WebView's pending file-input callback between onShowFileChooser and
     * onActivityResult; it is nulled after each answer so it fires at most once.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private UserInfos userInfo1 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_admin_);
        mContext = this;
        initView();
        initWebView();
        // Created after initWebView has started the first load; the page callbacks that use it run
        // only after onCreate has returned.
        iosLoadDialog = new LosLoadDialog(this);
        AndroidBug5497Workaround.assistActivity(this);
    }

    private void initView() {

        mWebView = findViewById(R.id.webview);
        tvClose = findViewById(R.id.tv_close);
        TextView tvBack = findViewById(R.id.tv_back);
        centertext = findViewById(R.id.centertext);
        tvClose.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        // Read once here and reused by every onPageFinished call.
        userInfo1 = SharedPreferencesUtils.getBeanByFastJson(this, "userInfos", "userInfos", UserInfos.class);
    }

    private void initWebView() {
        // JavaScript must be on for both the injected javascript: call and the $App bridge.
        mWebView.getSettings().setJavaScriptEnabled(true);
        //webview设置
        mWebView.addJavascriptInterface(new showToast(), "$App");
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                iosLoadDialog.dismiss();
                // Runs after every load of a page under BASE_URL, including back navigation, so
                // getUserList is called again each time.
                centertext.setText(view.getTitle());
                // Pages outside BASE_URL, and a null url, get no user data.
                if (url == null || !url.startsWith(URLS.BASE_URL)) {
                    return;
                }
                // String.valueOf turns a null field into the text "null" instead of throwing.
                String name = String.valueOf(userInfo1.userName);
                String key = String.valueOf(userInfo1.interfaceKey);
                String businessId = userInfo1.businessOrgId+"";
                // values are passed as escaped JS string literals
                String method = "javascript:getUserList(" + JSONObject.quote(name) + "," + JSONObject.quote(key) + "," + JSONObject.quote(businessId) + ")";

                // JSONObject.quote adds quotes and escapes, so a name containing a quote, such as
                // Li"Ming, reaches the page as the literal "Li\"Ming".
                mWebView.loadUrl(method);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Any exception from showing the loader is logged so the page load goes on.
                try {
                    iosLoadDialog.show();
                } catch (Exception e) {
                    Log.e("erro", Log.getStackTraceString(e));
                }
                super.onPageStarted(view, url, favicon);
            }
        });

        // Entry page of the user management site under BASE_URL.
        String picUrl = URLS.BASE_URL + "pages/userManage/index.html";
        mWebView.loadUrl(picUrl);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            // The page's file input: the album opens and onActivityResult answers the callback.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app will answer filePathCallback itself;
                // the album picker opens and the answer comes in onActivityResult.
                uploadMessageAboveL = filePathCallback;
                uploadPicture();
                return true;
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关闭
            case R.id.tv_close:
                finish();
                break;

            //返回
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // tv_back routes here too, so both the button and the system back step through page
        // history and close only when none is left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();

        }
    }

    public void uploadPicture() {
        chooseAlbumPic();
    }

    private void chooseAlbumPic() {
        // GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a stream;
        // createChooser always shows the picker list.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*;video/*");

        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CODE_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_ALBUM){

            // Only a file input of the page (onShowFileChooser) leaves a callback waiting.
            if (uploadMessage == null && uploadMessageAboveL == null)
                return;

            // A cancelled or failed pick still answers with null, which ends the page's file input
            // so it can be used again.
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
                // Inside this branch requestCode already equals REQUEST_CODE_ALBUM, so result is
                // the picked Uri, or null when no data came back.
                Uri result = requestCode != REQUEST_CODE_ALBUM || data == null ? null : data.getData();

                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }

                if (uploadMessageAboveL != null) {
                    // The array form wraps the single picked Uri.
                    uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                    uploadMessageAboveL = null;
                }

            }
        }
    }


    private final class showToast {

        @JavascriptInterface
        public void showToast(String msg) {
            // Shows the page's message as a short native toast.
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }

    }
}
