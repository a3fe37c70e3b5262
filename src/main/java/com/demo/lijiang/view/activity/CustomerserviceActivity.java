/*
 * Shows the online customer-service page in a WebView, or a text message when there is no page to
 * show. onCreate wires the title bar and sets up the WebView before it asks the presenter for the
 * service info, so both are ready when an answer comes back. getCustomServerSuccess either loads
 * the returned link or falls back to showMessage, and getCustomServerError always uses
 * showMessage. Only one of webView and message is visible at a time, and onKeyDown reads that
 * visibility to decide whether Back walks the page history.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.presenter.CustomerservicePresenter;
import com.demo.lijiang.view.iView.ICustomerserviceActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 在线客服: loads the Android online customer-service page whose address getCustomServer returns.
 * When there is no such page the hotline and working hours are shown instead.
 */
public class CustomerserviceActivity extends AppCompatActivity implements ICustomerserviceActivity {

    private WebView webView;
    private TextView message;
    private CustomerservicePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tourist1_activity_customerservice);
        CommonTitleBar titleBar = findViewById(R.id.customerservice_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Both the left text and the left button close the screen; every other title-bar
                // action is ignored.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT || action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        webView = findViewById(R.id.customerservice_web);
        message = findViewById(R.id.customerservice_message);
        // This runs before getCustomServer, so the settings and the client are in place before any
        // loadUrl can happen.
        initWebView();
        presenter = new CustomerservicePresenter(this);
        presenter.getCustomServer();
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // These settings hold for every page the WebView loads afterwards, including pages the
        // service page navigates to.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    // Returning false for a null url leaves the decision to the WebView itself.
                    return false;
                }
                // tel:, weixin: and the like go to the app that handles them.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        // An exception here, such as when no app takes the scheme, is swallowed.
                        // True is still returned, so the WebView never tries to load such an
                        // address.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                    }
                    return true;
                }
                // http and https addresses stay inside the WebView.
                return false;
            }
        });
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse customServerInfo) {
        // A null response is treated like a response that has no link.
        String link = customServerInfo == null ? null : customServerInfo.getAndroidOnlineCustomerServiceLinkEntry();
        if (TextUtils.isEmpty(link)) {
            String text = getString(R.string.tourist1_no_online_service);
            // The hotline line is added only when a phone number is present, and the hours only
            // together with it. For example, a phone number with empty hours gives two lines: the
            // notice and the phone.
            if (customServerInfo != null && !TextUtils.isEmpty(customServerInfo.getServiceTel())) {
                text = text + "\n" + getString(R.string.tourist1_service_tel, customServerInfo.getServiceTel());
                if (!TextUtils.isEmpty(customServerInfo.getWordTime())) {
                    text = text + "\n" + getString(R.string.tourist1_service_time, customServerInfo.getWordTime());
                }
            }
            showMessage(text);
            return;
        }
        // The message is hidden first so that only the WebView shows, which onKeyDown relies on.
        message.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(link);
    }

    @Override
    public void getCustomServerError() {
        showMessage(getString(R.string.tourist1_service_error));
    }

    private void showMessage(String text) {
        // With the WebView gone, onKeyDown skips the page history and Back behaves normally.
        webView.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
        message.setText(text);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the pages of the chat first.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // With no history left, or with the message showing, the default handling applies and
        // closes the screen.
        return super.onKeyDown(keyCode, event);
    }
}
