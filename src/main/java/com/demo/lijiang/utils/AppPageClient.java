package com.demo.lijiang.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.http.constants.ActivityWebUrl;

/**
 * The page client of the app's H5 screens: a loaded page's title goes to the screen's title, the
 * app's own pages get the session token (getToken), other schemes (tel:, map apps ...) open
 * outside, and a page whose certificate fails is not loaded.
 */
public class AppPageClient extends WebViewClient {
    private final Activity activity;
    private final TextView titleView;

    public AppPageClient(Activity activity, TextView title) {
        this.activity = activity;
        this.titleView = title;
    }

    /** The settings the app's pages need, and this client, on page. */
    public void attach(WebView page) {
        WebSettings settings = page.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A secure page (it gets the token) runs no insecure script; insecure pictures show.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        page.setWebViewClient(this);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        titleView.setText(view.getTitle());
        // Only the app's own pages get the token.
        if (isAppPage(url)) {
            UserInfo userInfo = SharedPreferencesUtils.getBeanByFastJson(activity, "userInfo", "userInfo", UserInfo.class);
            String token = userInfo == null ? "" : userInfo.getToken();
            view.loadUrl("javascript:getToken(\"" + token + "\")");
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
        }
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /** Whether url is a page of the app's own H5 host (ActivityWebUrl.BASE_URL), over http or https. */
    public static boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        String scheme = page.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String baseHost = Uri.parse(ActivityWebUrl.BASE_URL).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(page.getHost());
    }
}
