package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.presenter.EnteringLijiangPresenter;
import com.demo.lijiang.utils.AppPageClient;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.iView.IEnteringLijiangActivity;
import com.demo.lijiang.widgets.LosLoadDialog;

/**
 * 走进丽江
 * The "Discover Lijiang" list page (intoLijiang/ljList.html, the page the home menu's 走进丽江 also
 * shows). Like the other tab pages it records one page view for a logged-in user, page code "1" for
 * this one (home "4", customer service "3", guides "2"), sent with the public ip and the position once
 * a location fix arrives.
 */
public class EnteringLijiangActivity extends AppCompatActivity implements IEnteringLijiangActivity, View.OnClickListener {

    private WebView mWebView;
    private TextView centertext;
    private LosLoadDialog iosLoadDialog;
    private EnteringLijiangPresenter presenter;
    private UserInfo userInfo;
    /** The page view is recorded once per visit, on the first successful fix. */
    private boolean recorded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entering_lijiang);
        iosLoadDialog = new LosLoadDialog(this);
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        presenter = new EnteringLijiangPresenter(this);
        mWebView = findViewById(R.id.webview);
        centertext = findViewById(R.id.centertext);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        initWebView();
        // Location is requested only for a logged-in user, because only a logged-in user's page
        // view is recorded.
        if (userInfo != null) {
            new MapUtils().getLonLat(this, new MyLonLatListener());
        }
    }

    private void initWebView() {
        new AppPageClient(this, centertext) {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Without this check, a page starting while the activity is closing would show the
                // dialog on a window that is going away.
                if (!isFinishing()) {
                    iosLoadDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closed before the base class runs, so the dialog is gone by the time the title
                // is updated.
                iosLoadDialog.dismiss();
                super.onPageFinished(view, url);
            }
        }.attach(mWebView);
        mWebView.loadUrl(ActivityWebUrl.BASE_URL + "app2/pages/intoLijiang/ljList.html");
    }

    class MyLonLatListener implements MapUtils.LonLatListener {
        @Override
        public void getLonLat(AMapLocation location) {
            // An error code of 0 is AMap's successful fix. recorded keeps later fixes from sending
            // the view again.
            if (location != null && location.getErrorCode() == 0 && !recorded) {
                recorded = true;
                // Longitude and latitude are sent as strings built from their double values.
                presenter.browseStatistics("1", "1", PublicConfig.netip,
                        location.getLongitude() + "", location.getLatitude() + "");
            }
        }
    }

    @Override
    public void browseStatisticsSuccess(String dark) {
    }

    @Override
    public void browseStatisticsError(String meg) {
        // A page view that was not recorded is not worth telling the user about.
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            // Back moves through the page history first; close always leaves.
            onBackPressed();
        } else if (v.getId() == R.id.tv_close) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the WebView is destroyed and the activity goes.
        if (iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        mWebView.destroy();
        super.onDestroy();
    }
}
