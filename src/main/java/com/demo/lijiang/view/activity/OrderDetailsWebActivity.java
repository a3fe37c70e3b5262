/*
 * Shows one order's H5 detail page in a WebView, with a native action bar beneath it, and runs the
 * order's actions through OrderDetailsWebPresenter, which reports back through the public Success
 * and Error methods. onCreate settles the batch id, loads the page and asks for the order's
 * management data. orderManagerSuccess then stores that reply and picks the buttons to show.
 * Cancel and refund go through a confirm dialog; their success, or that of the refund review,
 * calls refresh. Each request shows the shared loading dialog first, and each callback here
 * dismisses it.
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
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.entity.response.OrderManagerResponse;
import com.demo.lijiang.entity.response.QueryCusOrderResponse;
import com.demo.lijiang.entity.response.findBatchOrderResponse;
import com.demo.lijiang.event.OrderdetailsEvent;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.presenter.OrderDetailsWebPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.AppPageClient;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MeassagenoticeDialogs;
import com.demo.lijiang.widgets.examineDialogs;

/**
 * 订单详情
 * The order's detail page (H5, order batch id in the URL, the user's token handed to the page) with
 * the actions of the order under it. Callers pass "orderBatchIds" and "type" (1 tickets, 3 hotel,
 * or the order's own type), and/or the list row "orderInfos" (My orders), whose orderBatchId is used
 * when there is no "orderBatchIds".
 * <p>
 * orderManager fetches the order (number, code, show flags); the flags choose the buttons:
 * 去支付 (queryCusOrder, then MaketOrderActivity), 取消订单, 退订 (a refund that needs review, code
 * 53001, asks for a reason and sends it with examine), 去评价 (AddCommentActivity with the order), and
 * 查看码 (LookcodeActivity) when the order has a code. The page's "申请发票" calls
 * applyForInvoice.applyForInvoice(orderNo), which looks the batch up (findBatchOrder) and opens
 * ApplyTicketActivity.
 */
public class OrderDetailsWebActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView mWebView;
    private TextView centertext;
    /**
     * Action buttons inside actionBar; each one's visibility comes from the latest order reply,
     * and the bar hides when none of them is visible.
     */
    private View payBtn, cancelBtn, refundBtn, commentBtn, codeBtn, actionBar;
    private LosLoadDialog iosLoadDialog;
    private OrderDetailsWebPresenter presenter;

    private String orderBatchId;
    private String type;
    private OrderInfoResponse.DataListBean orderInfos;
    /**
     * Latest orderManager reply, null until the first one arrives; the cancel, refund, review,
     * comment and code actions read its order number or code URL at click time.
     */
    private OrderManagerResponse managerResponse;
    /** Order number the invoice lookup was made for, passed on to ApplyTicketActivity. */
    private String invoiceOrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_web);
        iosLoadDialog = new LosLoadDialog(this);
        Intent intent = getIntent();
        if (intent != null) {
            orderBatchId = intent.getStringExtra("orderBatchIds");
            type = intent.getStringExtra("type");
            orderInfos = (OrderInfoResponse.DataListBean) intent.getSerializableExtra("orderInfos");
        }
        // The explicit extra wins; the row's orderBatchId is used only when the extra is null or
        // empty, as when My orders passes just the row.
        if (TextUtils.isEmpty(orderBatchId) && orderInfos != null) {
            orderBatchId = orderInfos.orderBatchId;
        }
        presenter = new OrderDetailsWebPresenter(this);
        // initView must run before initWebView and loadOrder, because both use the views it looks
        // up.
        initView();
        initWebView();
        loadOrder();
    }

    private void initView() {
        mWebView = findViewById(R.id.webview);
        centertext = findViewById(R.id.centertext);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        actionBar = findViewById(R.id.order_action_bar);
        payBtn = findViewById(R.id.order_pay);
        cancelBtn = findViewById(R.id.order_cancel);
        refundBtn = findViewById(R.id.order_refund);
        commentBtn = findViewById(R.id.order_comment);
        codeBtn = findViewById(R.id.order_look_code);
        payBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        refundBtn.setOnClickListener(this);
        commentBtn.setOnClickListener(this);
        codeBtn.setOnClickListener(this);
        // Stays hidden until orderManagerSuccess reports at least one action, so no button inside
        // it can be tapped before managerResponse is set.
        actionBar.setVisibility(View.GONE);
    }

    private void initWebView() {
        // Registered before loadUrl so the page's script can call applyForInvoice from its first
        // load.
        mWebView.addJavascriptInterface(new ApplyForInvoice(), "applyForInvoice");
        new AppPageClient(this, centertext).attach(mWebView);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        // Example: batch id 123 and type 1 give a URL ending in
        // orderDetail.html?orderBatchId=123&type=1; a null type leaves the type parameter out.
        String url = ActivityWebUrl.BASE_URL + "app2/pages/order/orderDetail.html?orderBatchId=" + orderBatchId;
        if (type != null) {
            url += "&type=" + type;
        }
        mWebView.loadUrl(url);
    }

    private void loadOrder() {
        // Without a batch id no request is made, the bar stays hidden and only the toast shows.
        if (TextUtils.isEmpty(orderBatchId)) {
            ToastUtil.shortToast(this, "订单不存在");
            return;
        }
        // Dismissed again by orderManagerSuccess or orderManagerError.
        iosLoadDialog.show();
        presenter.orderManager(orderBatchId);
    }

    /**
     * After a change of the order: the page, the buttons and the order lists are brought up to date.
     */
    private void refresh() {
        // The page and the native buttons are refreshed separately: reload redraws the H5 view,
        // and loadOrder fetches the show flags that decide the buttons.
        mWebView.reload();
        loadOrder();
        AppBus.getInstance().post(new OrderdetailsEvent(""));
    }

    private static boolean shown(String flag) {
        // Only Y or y counts as shown; null, empty or any other value hides the button, since
        // equalsIgnoreCase on the constant returns false for null.
        return "Y".equalsIgnoreCase(flag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // Back steps through the WebView's history first (see onBackPressed); close leaves
                // the screen at once.
                onBackPressed();
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.order_pay:
                // Payment first fetches the amount due and the auto-cancel time;
                // queryCusOrderSuccess then opens the payment screen.
                iosLoadDialog.show();
                presenter.queryCusOrder(orderBatchId);
                break;
            case R.id.order_cancel:
                confirm("尊敬的用户，您正在发起订单取消，你确定要取消订单吗?", new Runnable() {
                    @Override
                    public void run() {
                        // Runs only after the user confirms, and managerResponse is read at that
                        // moment, so the order number comes from the latest orderManager reply.
                        presenter.cancelOrder(managerResponse.orderBatchNO);
                    }
                });
                break;
            case R.id.order_refund:
                confirm("尊敬的用户，您正在发起订单退订，你确定要取消订单吗?", new Runnable() {
                    @Override
                    public void run() {
                        // A successful refund may still need a review step, which
                        // refundOrderSuccess decides from the reply code.
                        presenter.refundOrder(managerResponse.orderBatchNO);
                    }
                });
                break;
            case R.id.order_comment:
                Intent comment = new Intent(this, AddCommentActivity.class);
                // The comment screen gets the whole order reply, plus the batch id under the key
                // orderBatchIdx.
                comment.putExtra("orderManagerResponse", managerResponse);
                comment.putExtra("orderBatchIdx", orderBatchId);
                startActivity(comment);
                break;
            case R.id.order_look_code:
                Intent code = new Intent(this, LookcodeActivity.class);
                code.putExtra("barcodeUrl", managerResponse.barcodeUrl);
                startActivity(code);
                break;
            default:
                break;
        }
    }

    private void confirm(String message, final Runnable action) {
        // The dialog is one shared instance, so each call sets the listener again, replacing any
        // earlier confirmation's listener.
        MeassagenoticeDialogs.getInstance().showDialog(this, message, 2);
        MeassagenoticeDialogs.getInstance().setDialogClickListener(new MeassagenoticeDialogs.DialogClickListener() {
            @Override
            public void ok() {
                MeassagenoticeDialogs.getInstance().dialogClose();
                // This loading dialog is dismissed by the matching success or error callback of
                // the action.
                iosLoadDialog.show();
                action.run();
            }

            @Override
            public void quxiao() {
                MeassagenoticeDialogs.getInstance().dialogClose();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Pages opened inside the H5 view are stepped back one by one; the activity closes only
        // from the first page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    //页面上的申请发票
    private final class ApplyForInvoice {
        @JavascriptInterface
        public void applyForInvoice(final String orderNo) {
            // JavascriptInterface methods are called on a WebView thread, not the main thread, so
            // the field, the dialog and the presenter are touched only inside runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Kept for findBatchOrderSuccess, which passes it on as searchData.
                    invoiceOrderNo = orderNo;
                    iosLoadDialog.show();
                    presenter.findBatchOrder(orderNo);
                }
            });
        }
    }

    /**
     * The presenter's getOrderInfo sends no request (its module method is empty) and this screen
     * does not call it; the list row, if any, came with the intent.
     */
    public void getOrderSuccess(OrderInfoResponse response) {
        iosLoadDialog.dismiss();
    }

    public void getOrderError(String msg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, msg);
    }

    public void orderManagerSuccess(OrderManagerResponse response) {
        iosLoadDialog.dismiss();
        // Stored even when null, so a later action reads the newest reply.
        managerResponse = response;
        // A null reply hides the whole bar but leaves each button's own visibility as it was.
        if (response == null) {
            actionBar.setVisibility(View.GONE);
            return;
        }
        payBtn.setVisibility(shown(response.orderPayShowFlag) ? View.VISIBLE : View.GONE);
        cancelBtn.setVisibility(shown(response.orderCancelShowFlag) ? View.VISIBLE : View.GONE);
        refundBtn.setVisibility(shown(response.orderReturnShowFlag) ? View.VISIBLE : View.GONE);
        commentBtn.setVisibility(shown(response.orderCommentShowFlag) ? View.VISIBLE : View.GONE);
        // The code button follows the code URL, not a flag: any non-empty barcodeUrl shows it.
        codeBtn.setVisibility(TextUtils.isEmpty(response.barcodeUrl) ? View.GONE : View.VISIBLE);
        // Example: pay N, cancel Y, the other flags N and no code URL leave only cancel visible,
        // so any is true and the bar shows.
        boolean any = payBtn.getVisibility() == View.VISIBLE || cancelBtn.getVisibility() == View.VISIBLE
                || refundBtn.getVisibility() == View.VISIBLE || commentBtn.getVisibility() == View.VISIBLE
                || codeBtn.getVisibility() == View.VISIBLE;
        actionBar.setVisibility(any ? View.VISIBLE : View.GONE);
    }

    public void orderManagerError(String msg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, msg);
    }

    //去支付：查到待付金额和自动取消时间后进入支付页
    public void queryCusOrderSuccess(QueryCusOrderResponse response) {
        iosLoadDialog.dismiss();
        // The payment screen gets the amount and order number from this reply, and the batch id,
        // type and list row from this screen.
        Intent intent = new Intent(this, MaketOrderActivity.class);
        intent.putExtra("orderAutoTime", response.orderAutoTime);
        intent.putExtra("orderBatchNO", response.orderBatchNO);
        intent.putExtra("orderBatchId", orderBatchId);
        intent.putExtra("actualPayAmout", response.acountPayAmount);
        intent.putExtra("type", type);
        intent.putExtra("orderInfos", orderInfos);
        startActivity(intent);
        // This screen closes, so going back from the payment screen does not return here.
        finish();
    }

    public void queryCusOrderError(String msg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, msg);
    }

    public void cancelOrderSuccess() {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, "取消订单成功");
        refresh();
    }

    public void cancelOrderError(String msg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, msg);
    }

    /**
     * Code 53001 means the refund waits for a review: the reason asked for here goes with examine.
     */
    public void refundOrderSuccess() {
        iosLoadDialog.dismiss();
        // The shared static PublicConfig.code decides; any value other than 53001 counts as a
        // finished refund.
        if ("53001".equals(PublicConfig.code)) {
            examineDialogs.getInstance().showDialog(this, "尊敬的用户，退订需要审核，请填写退订理由", 1);
            examineDialogs.getInstance().setDialogClickListener(new examineDialogs.DialogClickListener() {
                @Override
                public void ok(String ed_text) {
                    examineDialogs.getInstance().dialogClose();
                    iosLoadDialog.show();
                    // The typed reason and the order number go to examine, and examineSuccess then
                    // refreshes; quxiao only closes the dialog and sends nothing.
                    presenter.examine(ed_text, managerResponse.orderBatchNO);
                }

                @Override
                public void quxiao() {
                    examineDialogs.getInstance().dialogClose();
                }
            });
            // No refresh yet; it waits for examineSuccess.
            return;
        }
        ToastUtil.shortToast(this, "退订成功");
        refresh();
    }

    public void refundOrderError(String msg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, msg);
    }

    public void examineSuccess(String data) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, "提交退订审核成功");
        refresh();
    }

    public void examineError(String msg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, msg);
    }

    public void findBatchOrderSuccess(findBatchOrderResponse response) {
        iosLoadDialog.dismiss();
        Intent intent = new Intent(this, ApplyTicketActivity.class);
        intent.putExtra("findBatchOrderResponse", response);
        intent.putExtra("searchData", invoiceOrderNo);
        // This screen stays open, so going back from the invoice screen returns to the order.
        startActivity(intent);
    }

    public void findBatchOrderError(String msg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // A loading dialog still showing is dismissed so it does not outlive its window.
        if (iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        if (mWebView != null) {
            // Frees the WebView and its page when the screen closes.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
