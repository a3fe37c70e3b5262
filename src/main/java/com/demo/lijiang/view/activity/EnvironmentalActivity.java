/*
 * Hosts an H5 page whose booking button drives a chain of requests. The page calls
 * booking.schedule, which moves onto the UI thread, checks for a stored user and calls
 * Productdetails. The product list then leads to queryUnpaidOrder, and that reply picks between a
 * pay-or-book-anew dialog and the order form. productOnlyNO and list carry state from one step to
 * the next. The loading dialog is shown for each request and dismissed in both its success method
 * and its error method.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.presenter.EnvironmentalPresenter;
import com.demo.lijiang.utils.AppPageClient;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.SubmDialog;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;

import java.util.List;

/**
 * 景区环境 (legacy H5 page with booking).
 * Shows the page given as "url" (a path under the H5 base, like ImpressionofLijiang's "url") and
 * answers its booking.schedule(productOnlyNO, moveInDate, moveOutDate, productType): logged in, the
 * product is fetched (Productdetails), then an unpaid order of it is looked for (queryUnpaidOrder);
 * with one the user picks paying it (OrderDetailsWebActivity, type "1") or booking anew, without one
 * the order form (Submission_lineActivity) opens.
 */
public class EnvironmentalActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView mWebView;
    private TextView centertext;
    private LosLoadDialog iosLoadDialog;
    private EnvironmentalPresenter presenter;
    private UserInfo userInfo;
    /**
     * ProductdetailsSuccess fills this before it asks queryUnpaidOrder. openOrderForm reads its
     * first element, so the form can open only after a non-empty product list has arrived.
     */
    private List<ProductDetailsResponses> list;
    /**
     * This keeps the product number from the schedule call, so queryUnpaidOrder asks about the
     * same product.
     */
    private String productOnlyNO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environmental);
        iosLoadDialog = new LosLoadDialog(this);
        presenter = new EnvironmentalPresenter(this);
        mWebView = findViewById(R.id.webview);
        centertext = findViewById(R.id.centertext);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        initWebView(getIntent() == null ? null : getIntent().getStringExtra("url"));
    }

    private void initWebView(String url) {
        // The interface is added before loadUrl, because an object added with
        // addJavascriptInterface is visible only to pages loaded after the call.
        mWebView.addJavascriptInterface(new Schedule(), "booking");
        new AppPageClient(this, centertext).attach(mWebView);
        // Without a url the WebView stays blank, and the back and close buttons still work.
        if (url != null) {
            mWebView.loadUrl(ActivityWebUrl.BASE_URL + url);
        }
    }

    private final class Schedule {
        @JavascriptInterface
        public void schedule(final String productOnlyNo, final String moveInDate, final String moveOutDate, final String productType) {
            // JavascriptInterface methods run on a WebView background thread. The dialog, the
            // fields and startActivity are therefore handled on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The user is read on every call, so a login made after the page opened
                    // counts.
                    userInfo = SharedPreferencesUtils.getBeanByFastJson(EnvironmentalActivity.this, "userInfo", "userInfo", UserInfo.class);
                    if (userInfo == null) {
                        // Without a login, the login screen opens and this booking is dropped. The
                        // page has to call schedule again.
                        startActivity(new Intent(EnvironmentalActivity.this, LoginActivity.class));
                        return;
                    }
                    productOnlyNO = productOnlyNo;
                    iosLoadDialog.show();
                    // Same argument order as the scenic detail in use (ImpressionofLijiang).
                    presenter.Productdetails(moveInDate, moveOutDate, productType, "7", productOnlyNo);
                }
            });
        }
    }

    public void ProductdetailsSuccess(List<ProductDetailsResponses> responses) {
        iosLoadDialog.dismiss();
        // A null or empty list ends the chain with a toast and leaves list unchanged.
        if (responses == null || responses.isEmpty()) {
            new MyToast(this, "暂无可预订的产品");
            return;
        }
        list = responses;
        // The dialog was closed for the first request and is shown again for the second.
        iosLoadDialog.show();
        // Only the first product's type is used. That is the same product openOrderForm passes on.
        presenter.queryUnpaidOrder(responses.get(0).productType, productOnlyNO);
    }

    public void ProductdetailsError(String message) {
        iosLoadDialog.dismiss();
        new MyToast(this, message);
    }

    /**
     * A non-empty reply is the batch id of an unpaid order of this product.
     */
    public void queryUnpaidOrderSuccess(final String message) {
        iosLoadDialog.dismiss();
        // An empty reply means there is no unpaid order, so the form opens at once.
        if (TextUtils.isEmpty(message)) {
            openOrderForm();
            return;
        }
        SubmDialog.getInstance().showDialog(this, "存在未支付的订单，是否继续支付？", 1);
        // The shared SubmDialog instance gets a new listener for this question. quxiao books anew
        // with the fetched product, and ok goes to paying the old order.
        SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
            @Override
            public void quxiao() {
                SubmDialog.getInstance().dialogClose();
                openOrderForm();
            }

            @Override
            public void ok() {
                SubmDialog.getInstance().dialogClose();
                Intent intent = new Intent(EnvironmentalActivity.this, OrderDetailsWebActivity.class);
                // The reply string itself is passed as the order batch ids.
                intent.putExtra("orderBatchIds", message);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
    }

    private void openOrderForm() {
        Intent intent = new Intent(this, Submission_lineActivity.class);
        // Only the first fetched product goes to the order form.
        intent.putExtra("responses", list.get(0));
        startActivity(intent);
    }

    public void queryUnpaidOrderError(String message) {
        iosLoadDialog.dismiss();
        // A failed lookup opens neither the form nor the dialog. The user sees only the message.
        ToastUtil.shortToast(this, message);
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
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the WebView is destroyed, so it does not outlive the
        // activity.
        if (iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        mWebView.destroy();
        super.onDestroy();
    }
}
