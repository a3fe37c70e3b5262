/*
 * Shows a restaurant list web page and serves the two JavaScript bridges it calls, "booking" and
 * "goToForward". Both bridges move onto the UI thread and first check for a saved user, sending a
 * logged-out user to LoginActivity. A booking asks FinddeliciousPresenter for product details, and
 * the Productdetails callbacks handle the reply. A forward stores the requested share in fields
 * and opens the share sheet; a later WXshare event from AppBus turns those fields into a forward
 * record. The activity is registered on the bus from onCreate until onDestroy.
 */
package com.demo.lijiang.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.request.HotelWebRequest;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.event.WXshare;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.presenter.FinddeliciousPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.AppPageClient;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.WxShareUtils;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 找美食 (legacy; the home menu now shows the same list in ImpressionofLijiang, type 12).
 * Shows the restaurant list page and answers two of its bridges:
 * <ul>
 * <li>booking.schedule(productOnlyNO, moveInDate, moveOutDate, productType): logged in, the product
 * is fetched (Productdetails) and its order form (Submission_lineActivity) opens;</li>
 * <li>goToForward.goToForward(collectionsType, collectionsId, minPrice, maxPrice): logged in, the
 * share sheet; a WeChat share that went through (WXshare) is recorded as a forward
 * (forwardCollection).</li>
 * </ul>
 */
public class FinddeliciousActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView mWebView;
    private TextView centertext;
    /**
     * Shown while product details load; both detail callbacks dismiss it, and so does onDestroy.
     */
    private LosLoadDialog iosLoadDialog;
    private FinddeliciousPresenter presenter;
    /**
     * Reread from SharedPreferences on each loggedIn call; null means logged out.
     */
    private UserInfo userInfo;
    /**
     * Title and address of the page that finished loading last. onPageFinished keeps them current,
     * so a share names the page now shown rather than the starting list.
     */
    private String title;
    private String pageUrl;
    /** What the page asked to share, for the forward record once the share went through. */
    private String collectionsType, collectionsId, minPrice, maxPrice;
    /**
     * The share sheet last opened, held only so onDestroy can dismiss it if it is still showing.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finddelicious);
        // Registering lets the WXshare subscriber receive events. onDestroy unregisters, so the
        // bus does not keep delivering to a destroyed activity.
        AppBus.getInstance().register(this);
        iosLoadDialog = new LosLoadDialog(this);
        presenter = new FinddeliciousPresenter(this);
        mWebView = findViewById(R.id.webview);
        centertext = findViewById(R.id.centertext);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        initWebView();
    }

    private void initWebView() {
        // The names are the objects the page's script calls. Both are added before loadUrl so the
        // first page load already sees them.
        mWebView.addJavascriptInterface(new Schedule(), "booking");
        mWebView.addJavascriptInterface(new GoToForward(), "goToForward");
        new AppPageClient(this, centertext) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                title = view.getTitle();
                pageUrl = url;
            }
        }.attach(mWebView);
        // The same restaurant list the home menu's 找美食 opens.
        pageUrl = ActivityWebUrl.BASE_URL + "app2/pages/restaurant/restaurantList.html?platformtype=7&scenicSpotsId=10000000001001";
        mWebView.loadUrl(pageUrl);
    }

    /**
     * Logged out: opens the login screen and returns false.
     */
    private boolean loggedIn() {
        // Read fresh on every call, so a login done in LoginActivity counts at the next bridge
        // call without restarting this screen.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        if (userInfo == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }

    private final class Schedule {
        @JavascriptInterface
        public void schedule(final String productOnlyNo, final String moveInDate, final String moveOutDate, final String productType) {
            // JavascriptInterface methods run on a WebView background thread. This work shows
            // dialogs and starts activities, so it is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!loggedIn()) {
                        return;
                    }
                    // Dismissed again in ProductdetailsSuccess or ProductdetailsError.
                    iosLoadDialog.show();
                    // Same argument order as the scenic detail in use (ImpressionofLijiang).
                    presenter.Productdetails(moveInDate, moveOutDate, productType, "7", productOnlyNo);
                }
            });
        }
    }

    private final class GoToForward {
        @JavascriptInterface
        public void goToForward(final String type, final String id, final String min, final String max) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!loggedIn()) {
                        return;
                    }
                    // Kept in fields because the outcome of the share arrives later, on its own,
                    // as a WXshare event.
                    collectionsType = type;
                    collectionsId = id;
                    minPrice = min;
                    maxPrice = max;
                    showShare();
                }
            });
        }
    }

    private void showShare() {
        dialog = WxShareUtils.showShareSheet(this, "YOUR_WX_APP_ID", pageUrl, title);
    }

    /**
     * The forward record, filled the way ImpressionofLijiang fills it ("1" = a share).
     */
    @Subscribe
    public void WXshare(WXshare event) {
        // collectionsId stays null until goToForward has run, so a WXshare event that comes before
        // any share request from this page records nothing.
        if (collectionsId == null) {
            return;
        }
        HotelWebRequest request = new HotelWebRequest();
        // Location and word user are sent empty; the ip comes from the shared PublicConfig.netip.
        request.forwardingCollectionJoinType = "1";
        request.objId = collectionsId;
        request.businessType = collectionsType;
        request.ip = PublicConfig.netip;
        request.longitude = "";
        request.latitude = "";
        request.wordUserId = "";
        request.minPrice = minPrice;
        request.maxPrice = maxPrice;
        presenter.forwardCollection(request);
    }

    public void ProductdetailsSuccess(List<ProductDetailsResponses> productDetailsResponses) {
        iosLoadDialog.dismiss();
        // A null reply and an empty list both end in the no-product toast. Otherwise only the
        // first product is passed on: a reply of three products opens the form for the first one.
        if (productDetailsResponses == null || productDetailsResponses.isEmpty()) {
            new MyToast(this, "暂无可预订的产品");
            return;
        }
        Intent intent = new Intent(this, Submission_lineActivity.class);
        intent.putExtra("responses", productDetailsResponses.get(0));
        startActivity(intent);
    }

    public void ProductdetailsError(String message) {
        iosLoadDialog.dismiss();
        new MyToast(this, message);
    }

    public void forwardCollectionSuccess(String message) {
        // The server's message is not shown; the toast is always the fixed text.
        new MyToast(this, "转发成功");
    }

    public void forwardCollectionError(String message) {
        new MyToast(this, message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_close) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the screen only when no history is
        // left. The close button finishes at once.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        AppBus.getInstance().unregister(this);
        // Open dialogs are dismissed before the window goes, so none is leaked. The WebView is
        // destroyed after the bus can no longer call in.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        mWebView.destroy();
        super.onDestroy();
    }
}
