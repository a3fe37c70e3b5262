/*
 * Hosts a scenic spot's ticket web page and turns two of its JavaScript calls into native flows.
 * initWebView registers the "booking" and "goToForward" objects and records the title and URL of
 * each finished page for sharing. It then loads the page for the spot's id. Bridge calls arrive
 * off the main thread and are posted to the UI thread. Booking chains Productdetails and then
 * queryUnpaidOrder, with productOnlyNO and list carrying state between those callbacks. The
 * activity registers on AppBus in onCreate and unregisters in onDestroy, which also closes its
 * dialogs and destroys the WebView.
 */
package com.demo.lijiang.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.event.WXshare;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.presenter.ScenicspotsDetaliPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.AppPageClient;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.SubmDialog;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.WxShareUtils;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 景点详情 (legacy; ImpressionofLijiang now shows the same page with more bridges).
 * Opened with the spot as "responses" (ScenicspotsResponse), it shows the spot's ticket page
 * (singelTicketsDetail.html) and answers two of its bridges:
 * <ul>
 * <li>booking.schedule(productOnlyNO, moveInDate, moveOutDate, productType): logged in, the product
 * is fetched (Productdetails), then an unpaid order of it is looked for (queryUnpaidOrder); with one,
 * the user picks paying it (OrderDetailsWebActivity, type "1") or booking anew; without one, the
 * order form (Submission_lineActivity) opens.</li>
 * <li>goToForward.goToForward(collectionsType, collectionsId, minPrice, maxPrice): logged in, the
 * share sheet; a WeChat share that went through (WXshare) is recorded as a forward
 * (forwardCollection).</li>
 * </ul>
 */
public class ScenicspotsDetali extends AppCompatActivity implements View.OnClickListener {

    private WebView mWebView;
    private TextView centertext;
    /**
     * Shown around each network step of booking; each success and error callback of those steps
     * dismisses it.
     */
    private LosLoadDialog iosLoadDialog;
    private ScenicspotsDetaliPresenter presenter;
    /**
     * Refreshed from storage by loggedIn on every bridge call.
     */
    private UserInfo userInfo;
    private ScenicspotsResponse scenicspotsResponse;
    /**
     * Products from Productdetails. Only the first is used: for its productType and as the order
     * form's extra.
     */
    private List<ProductDetailsResponses> list;
    /**
     * Kept from the schedule call for the later queryUnpaidOrder.
     */
    private String productOnlyNO;
    /**
     * Updated as each page finishes, so a share carries the page now shown rather than the first
     * one loaded.
     */
    private String title;
    private String pageUrl;
    /** What the page asked to share, for the forward record once the share went through. */
    private String collectionsType, collectionsId, minPrice;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenicspots_detali);
        // Registering is needed for the WXshare subscriber to receive events; onDestroy
        // unregisters.
        AppBus.getInstance().register(this);
        iosLoadDialog = new LosLoadDialog(this);
        presenter = new ScenicspotsDetaliPresenter(this);
        if (getIntent() != null) {
            // May stay null, in which case initWebView loads the page with an empty scenicSpotsId.
            scenicspotsResponse = (ScenicspotsResponse) getIntent().getSerializableExtra("responses");
        }
        mWebView = findViewById(R.id.webview);
        centertext = findViewById(R.id.centertext);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        initWebView();
    }

    private void initWebView() {
        // The second argument is the JavaScript global name the page calls, e.g.
        // booking.schedule(...).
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
        // Example: id "12" gives ...singelTicketsDetail.html?platformtype=7&scenicSpotsId=12.
        String scenicSpotsId = scenicspotsResponse == null ? "" : scenicspotsResponse.scenicSpotsId;
        pageUrl = ActivityWebUrl.BASE_URL + "app2/pages/scenicSpot/singelTicketsDetail.html?platformtype=7&scenicSpotsId=" + scenicSpotsId;
        mWebView.loadUrl(pageUrl);
    }

    /**
     * Logged out: opens the login screen and returns false.
     */
    private boolean loggedIn() {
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
            // JavascriptInterface methods run on a WebView background thread. The work here starts
            // activities and shows dialogs, so it is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!loggedIn()) {
                        return;
                    }
                    // Stored only after the login check, so a logged-out call keeps the previous
                    // value.
                    productOnlyNO = productOnlyNo;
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
            // As in Schedule, the work moves to the UI thread before touching views or starting
            // the share sheet.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!loggedIn()) {
                        return;
                    }
                    // Kept so the forward can be recorded after the WeChat share goes through.
                    collectionsType = type;
                    collectionsId = id;
                    minPrice = min;
                    showShare();
                }
            });
        }
    }

    private void showShare() {
        dialog = WxShareUtils.showShareSheet(this, "YOUR_WX_APP_ID", pageUrl, title);
    }

    /**
     * Records the forward with first argument "1", the page's type and id, and empty coordinates.
     * The null check means nothing is sent before goToForward has supplied an id.
     */
    @Subscribe
    public void WXshare(WXshare event) {
        if (collectionsId != null) {
            presenter.forwardCollection("1", collectionsId, collectionsType, PublicConfig.netip, "", "", minPrice);
        }
    }

    /**
     * First step of booking. A null or empty product list ends the flow with a toast.
     */
    public void ProductdetailsSuccess(List<ProductDetailsResponses> responses) {
        iosLoadDialog.dismiss();
        if (responses == null || responses.isEmpty()) {
            new MyToast(this, "暂无可预订的产品");
            return;
        }
        list = responses;
        // Shown again because the second request follows at once.
        iosLoadDialog.show();
        // The product type comes from the first product returned, not from the page's call.
        presenter.queryUnpaidOrder(responses.get(0).productType, productOnlyNO);
    }

    public void ProductdetailsError(String error) {
        iosLoadDialog.dismiss();
        new MyToast(this, error);
    }

    /**
     * A non-empty reply is the batch id of an unpaid order of this product.
     */
    public void queryUnpaidOrderSuccess(final String response) {
        // An empty reply goes straight to the order form; otherwise the user chooses between
        // paying and booking anew.
        iosLoadDialog.dismiss();
        if (TextUtils.isEmpty(response)) {
            openOrderForm();
            return;
        }
        SubmDialog.getInstance().showDialog(this, "存在未支付的订单，是否继续支付？", 1);
        SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
            @Override
            public void quxiao() {
                SubmDialog.getInstance().dialogClose();
                openOrderForm();
            }

            @Override
            public void ok() {
                SubmDialog.getInstance().dialogClose();
                Intent intent = new Intent(ScenicspotsDetali.this, OrderDetailsWebActivity.class);
                intent.putExtra("orderBatchIds", response);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
    }

    /**
     * list.get(0) is only reached after ProductdetailsSuccess has checked that the list is
     * non-empty.
     */
    private void openOrderForm() {
        Intent intent = new Intent(this, Submission_lineActivity.class);
        intent.putExtra("responses", list.get(0));
        intent.putExtra("scenicspotsResponse", scenicspotsResponse);
        startActivity(intent);
    }

    public void queryUnpaidOrderError(String error) {
        iosLoadDialog.dismiss();
        // The error text is toasted as given, with no fallback.
        ToastUtil.shortToast(this, error);
    }

    public void forwardCollectionSuccess(String response) {
        new MyToast(this, "转发成功");
    }

    public void forwardCollectionError(String error) {
        new MyToast(this, error);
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
        // Walks back through the WebView's history first and finishes only when there is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no bus event reaches an activity being torn down.
        AppBus.getInstance().unregister(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        // The WebView is released after the dialogs are closed and before the superclass finishes
        // destruction.
        mWebView.destroy();
        super.onDestroy();
    }
}
