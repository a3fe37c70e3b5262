/*
 * Shows the payment screen for an unpaid order. It counts down the time left before the order is
 * auto-cancelled, lets the user pick one of the payment methods the server reports for the order,
 * and starts the matching payment. On creation it reads the order from the Intent, asks
 * MaketOrderPresent which payment types to show, and starts a one-second Handler tick. Choosing a
 * method sets paytype; confirming either opens a WeChat mini program or asks the presenter for a
 * pay order, whose reply hands off to the UnifyPay or UnionPay plugin. When the user returns,
 * onResume asks for the payment result, and payment, cancellation or timeout opens the next screen
 * and finishes this one.
 */
package com.demo.lijiang.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.CreateOrderBody;
import com.demo.lijiang.entity.response.MakeorderResponse;
import com.demo.lijiang.entity.response.OrderDetailResponse;
import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.entity.response.queryOrderTypeResponse;
import com.demo.lijiang.entity.response.wechatResponse;
import com.demo.lijiang.event.OrderdetailsEvent;
import com.demo.lijiang.event.WriteorderEvent;
import com.demo.lijiang.presenter.MaketOrderPresent;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.isWeixinAvilible;
import com.demo.lijiang.view.iView.IMaketOrderActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Acts as its own click listener and as the view callback for MaketOrderPresent. The pay, status,
 * cancel and wechat callbacks below each dismiss the loading dialog that was shown before their
 * request.
 */
public class MaketOrderActivity extends AppCompatActivity implements IMaketOrderActivity, View.OnClickListener {

    protected Activity mActivity;
    private TextView shengyutimes;  //支付剩余时间-秒钟
    private TextView shengyutime;   //支付剩余时间-分钟
    private TextView price_tvs; //实付总价格
    private Button querenzhifu; //确认支付
    private List<String> zongjiage;
    private String orderBatchNO; //订单编号
    private String orderAutoTime; //订单失效时间
    private CheckBox weixinzhifu;
    private CheckBox zhifubao_pay;
    private CheckBox yinlian_pay;
    private LinearLayout weixinpay;
    private LinearLayout zhifubaopay;
    private LinearLayout yinlianpay;
    private MaketOrderPresent maketOrderPresent;
    private CheckpayOrderStatusResponse response;
    private Context mContext;
    /**
     * Set only by getpayOrderSuccess. A non-null value is what makes onResume query the payment
     * status, so it also marks that a non-WeChat payment was started.
     */
    private String orderPayBatchNOs; //订单支付批次号--支付宝  银联
    private String thirdPaymentOrderNos;
    private String orderBatchIdss;
    private LosLoadDialog iosLoadDialog;
    private String actualPayAmout;
    private CreateOrderBody body;
    private String type;//订单类型
    private String salePrice;
    private String wechat;
    /**
     * The selected method as a string: "2" WeChat, "3" Alipay, "4" UnionPay, the same values as
     * paymentTypeId in queryOrderTypeSuccess. It stays null until a method is chosen, unless the
     * Alipay box starts checked.
     */
    private String paytype = null;

    List<CreateOrderBody.OrderItemsList.OrderCertificateItemsList> contactsPersonInfos1 = new ArrayList<>();
    List<OrderDetailResponse.OrderInfoListBean.OrderCertificateListBean> orderInfoListBeans = new ArrayList<>();
    List<CreateOrderBody.OrderItemsList> contactsPersonInfos2 = new ArrayList<>();
    private OrderDetailResponse orderDetailResponse;
    private boolean isGone=true;
    private static final int DELAY_MILLIS = 1500;
    OrderInfoResponse.DataListBean orderInfos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maket_order);
        AppBus.getInstance().register(this);
        iosLoadDialog = new LosLoadDialog(this);
        mContext = this;
        CommonTitleBar mCommonTitleBar = findViewById(R.id.titlebar);
        mCommonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                        finish();
                }
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            orderBatchNO = intent.getStringExtra("orderBatchNO");//订单号
            orderAutoTime = intent.getStringExtra("orderAutoTime");//自动取消订单的时间
            orderBatchIdss = intent.getStringExtra("orderBatchId");
            actualPayAmout = intent.getStringExtra("actualPayAmout");
            type = intent.getStringExtra("type");
            orderInfos = (OrderInfoResponse.DataListBean) intent.getSerializableExtra("orderInfos");
            orderDetailResponse = (OrderDetailResponse) intent.getSerializableExtra("orderDetailResponses");


        }
        maketOrderPresent = new MaketOrderPresent(this);
        // Without an orderBatchId extra, the id is read from the serialized orderInfos, so a
        // caller must supply one of the two.
        if (orderBatchIdss == null) {
            maketOrderPresent.queryOrderType(orderInfos.orderBatchId);
        } else {
            maketOrderPresent.queryOrderType(orderBatchIdss);
        }
        // orderAutoTime is treated as a count of seconds, because each one-second tick subtracts 1
        // from it.
        if (orderAutoTime != null) {
            times = Long.parseLong(orderAutoTime);
        }

        // The first tick runs one second later on the main thread, so intview has already bound
        // the TextViews it writes to.
        handler.postDelayed(runnable, 1000);
        intview();
        intdata();
    }


    @Override
    protected void onDestroy() {
        // Drops the queued countdown tick so it cannot update views or cancel the order after the
        // screen is gone. It also undoes the bus registration made in onCreate.
        handler.removeCallbacksAndMessages(null);
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Stops the countdown before leaving, so a tick still queued cannot reach zero and call
        // cancelOrder for a screen the user has left.
        handler.removeCallbacksAndMessages(null);
       super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void intview() {
        shengyutimes = (TextView) findViewById(R.id.shengyutimes);
        shengyutime = (TextView) findViewById(R.id.shengyutime);
        price_tvs = (TextView) findViewById(R.id.price_tvs);
        price_tvs.setText(actualPayAmout);
        querenzhifu = (Button) findViewById(R.id.querenzhifu);
        weixinzhifu = (CheckBox) findViewById(R.id.weixinzhifu);
        zhifubao_pay = (CheckBox) findViewById(R.id.zhifubao_pay);
        yinlian_pay = (CheckBox) findViewById(R.id.yinlian_pay);
        weixinpay = (LinearLayout) findViewById(R.id.weixinpay);
        zhifubaopay = (LinearLayout) findViewById(R.id.zhifubaopay);
        yinlianpay = (LinearLayout) findViewById(R.id.yinlianpay);
        yinlianpay.setOnClickListener(this);
        zhifubaopay.setOnClickListener(this);
        weixinpay.setOnClickListener(this);
        querenzhifu.setOnClickListener(this);
        weixinzhifu.setOnClickListener(this);
        zhifubao_pay.setOnClickListener(this);
        yinlian_pay.setOnClickListener(this);

        // Starts paytype at "3" when the layout pre-checks the Alipay box, so confirming without a
        // tap uses that method.
        if (zhifubao_pay.isChecked()) {
            paytype = 3+"";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the user comes back from the payment plugin. A stored pay batch
        // number means getpayOrder succeeded, so a non-WeChat method is checked with
        // getcheckPayOrderStatus. On the first resume the number is still null and nothing is
        // sent.
        if (orderPayBatchNOs != null) {
            if (paytype != "2") {
                maketOrderPresent = new MaketOrderPresent(this);
                maketOrderPresent.getcheckPayOrderStatus(orderPayBatchNOs, thirdPaymentOrderNos,paytype);
                iosLoadDialog.show();
            }
        }
        // WeChat payment happens in the mini program and leaves no pay batch number. Instead, the
        // order number alone is sent to the wechat query each time the screen resumes with "2"
        // selected.
        if (paytype != null) {
            if (paytype == "2") {
                maketOrderPresent = new MaketOrderPresent(this);
                maketOrderPresent.wechat(orderBatchNO);
                iosLoadDialog.show();
            }
        }


    }

    /**
     * Seconds left before the order is auto-cancelled. It is 0 when orderAutoTime is missing, so
     * the first tick drops it to -1 and cancels at once.
     */
    private long times;
    //使用 handler 定时 1s
    Handler handler = new Handler();
    /**
     * Decrements times once per second and reposts itself while time is left. Example: with
     * orderAutoTime "90", the screen shows 89 after the first second; on the 90th tick times is 0,
     * so nothing is reposted and cancelOrder is called once.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //倒计时 逻辑写这里
            //每秒自减1s
            times -= 1;
            // The formatted time is split on the full-width colon. Part 1 goes to the minutes view
            // with a trailing colon and part 2 to the seconds view; a result with fewer parts
            // leaves those views unchanged.
            String result[] = DateUtils.formatLongToTimeStr(times).split("：");
            for (int i = 0; i < result.length; i++) {
                if (i == 1) {
                    shengyutime.setText(result[1] + ":");
                }
                if (i == 2) {
                    shengyutimes.setText(result[2]);
                }

            }
            if (times > 0) {


                handler.postDelayed(this, 1000);

            } else {
                //时间到
                //取消订单调用接口

                iosLoadDialog.show();
                maketOrderPresent.cancelOrder(orderBatchNO);

            }

        }
    };


    private void intdata() {

        // throttleFirst keeps only the first tap in each 3-second window, so quick repeated taps
        // open a single detail page.
        RxView.clicks(findViewById(R.id.order_detail))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {


                        Intent intent = new Intent(MaketOrderActivity.this, OrderDetailsWebActivity.class);
                        intent.putExtra("orderBatchIds", orderBatchIdss);
                        intent.putExtra("type", type);
                        intent.putExtra("orderInfos",orderInfos);
                        startActivity(intent);
                    }

                });


    }

    @Override
    public void onClick(View v) {


        // Each payment method has a row and a checkbox that do the same thing: check only that box
        // and set paytype, which keeps the three boxes mutually exclusive.
        switch (v.getId()) {
            case R.id.querenzhifu:
                //确认支付
                if (paytype == "2") {
                    if (isWeixinAvilible.isWeixinAvilibles(MaketOrderActivity.this)) {
                        String appid = "YOUR_WECHAT_APP_ID";
                        IWXAPI api = WXAPIFactory.createWXAPI(MaketOrderActivity.this, appid);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        if (orderBatchNO == null) {
                            req.path = "/pages/payOrder/appPay/appPay?orderBatchNO=" + orderDetailResponse.getOrderBatchNO();
                        } else {
                            req.path = "/pages/payOrder/appPay/appPay?orderBatchNO=" + orderBatchNO;
                        }


                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    } else {
                        ToastUtil.shortToast(MaketOrderActivity.this, "未安装微信");
                    }

                } else {
                    // Other methods first ask the server for a pay order, with a new presenter for
                    // each request. The reply arrives in getpayOrderSuccess or getpayOrderError.
                    iosLoadDialog.show();
                    maketOrderPresent = new MaketOrderPresent(this);
                    if (orderBatchNO == null) {
                        maketOrderPresent.getpayOrder(orderDetailResponse.getOrderBatchNO(), paytype);
                    } else {
                        maketOrderPresent.getpayOrder(orderBatchNO, paytype);
                    }
                }

                break;
            case R.id.weixinpay:
                //微信支付
                zhifubao_pay.setChecked(false);
                yinlian_pay.setChecked(false);
                weixinzhifu.setChecked(true);
                paytype = 2+"";
                break;
            case R.id.weixinzhifu:
                //微信支付
                zhifubao_pay.setChecked(false);
                yinlian_pay.setChecked(false);
                weixinzhifu.setChecked(true);
                paytype = 2+"";
                break;
            case R.id.yinlianpay:
                //银联支付

                zhifubao_pay.setChecked(false);
                yinlian_pay.setChecked(true);
                weixinzhifu.setChecked(false);
                paytype = 4+"";
                break;
            case R.id.yinlian_pay:
                //银联支付

                zhifubao_pay.setChecked(false);
                yinlian_pay.setChecked(true);
                weixinzhifu.setChecked(false);
                paytype = 4+"";
                break;
            case R.id.zhifubao_pay:
                //支付宝支付
                zhifubao_pay.setChecked(true);
                yinlian_pay.setChecked(false);
                weixinzhifu.setChecked(false);
                paytype = 3+"";
                break;
            case R.id.zhifubaopay:
                //支付宝支付
                zhifubao_pay.setChecked(true);
                yinlian_pay.setChecked(false);
                weixinzhifu.setChecked(false);
                paytype = 3+"";
                break;
        }

    }

    @Override
    public void getpayOrderSuccess(MakeorderResponse response) {
        iosLoadDialog.dismiss();
        // Stored for onResume, which uses them to check the result after the plugin hands control
        // back.
        orderPayBatchNOs = response.orderPayBatchNO;
        thirdPaymentOrderNos = response.thirdPaymentOrderNo;

        // redirectUrl carries data specific to the method. For "3" it is passed as-is to
        // UnifyPayPlugin; for "4" it is JSON whose tn field goes to the UnionPay plugin.
        if (paytype == "3") {
            UnifyPayRequest request = new UnifyPayRequest();
            /**
             * 根据不同的渠道分别设置请求参数
             *
             */
            /*******************************支付宝移动支付***************************/
            //支付渠道：alipay，用于识别请求是支付宝支付。
            request.payChannel = "02";

            //支付数据：用于请求支付宝服务器。
            request.payData = response.redirectUrl;

            //发起支付请求
            UnifyPayPlugin.getInstance(this).sendPayRequest(request);
        }
        else if (paytype == "4")
        {
            String tn = "";
            try {
                JSONObject object = new JSONObject(response.redirectUrl);
             tn=   object.getString("tn");
            } catch (JSONException e) {
                e.printStackTrace();
                tn="空";
            }
            UPPayAssistEx.startPay(MaketOrderActivity.this, null, null, tn, "00");

        }

    }

    @Override
    public void getpayOrderError(String msg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(MaketOrderActivity.this, msg);
    }

    @Override
    public void getcheckPayOrderStatusSuccess(CheckpayOrderStatusResponse response) {
        // Payment is confirmed, so stopping the countdown keeps a later tick from cancelling the
        // paid order. It posts the same two bus events as wechatSuccess and the "52007" branch of
        // cancelOrderError.
        handler.removeCallbacksAndMessages(null);
        iosLoadDialog.dismiss();
        this.response = response;
        Intent intent = new Intent(this, OnlinepaySucess_activity.class);
        intent.putExtra("orderBatchIdss", orderBatchIdss);
        // The amount passed on comes from the server reply, not from the actualPayAmout extra used
        // by the other success paths.
        intent.putExtra("actualPayAmout", response.acountPayAmount);
        intent.putExtra("type", type);
        intent.putExtra("order",orderInfos);
        startActivity(intent);
        AppBus.getInstance().post(new OrderdetailsEvent(""));
        AppBus.getInstance().post(new WriteorderEvent(""));
        finish();
    }

    @Override
    public void getcheckPayOrderStatusError(String msg) {
        ToastUtil.shortToast(this, msg);
        iosLoadDialog.dismiss();

    }

    @Override
    public void cancelOrderSuccess() {
        iosLoadDialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(MaketOrderActivity.this, Cancleorder_Activity.class);
        // The order id and number are passed through PublicConfig, not as extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PublicConfig.orderBatchIdss = orderBatchIdss;
        PublicConfig.orderBatchNO = orderBatchNO;
        intent.putExtra("type", type);
        MaketOrderActivity.this.startActivity(intent);
        AppBus.getInstance().post(new OrderdetailsEvent(""));

        finish();
    }

    @Override
    public void cancelOrderError(String msg) {
        iosLoadDialog.dismiss();

        // PublicConfig.code holds a response code stored outside this class. "500" shows a timeout
        // toast and leaves the screen open with the countdown stopped; "52007" is handled like a
        // paid order and goes to the success screen. Any other code only closes the dialog.
        if (PublicConfig.code != null) {
            if (PublicConfig.code.equals("500")) {
                ToastUtil.shortToast(this, "网络超时 请稍后重试");
            }
            if (PublicConfig.code.equals("52007")) {
                Intent intent = new Intent(MaketOrderActivity.this, OnlinepaySucess_activity.class);
                intent.putExtra("actualPayAmout", actualPayAmout);
                intent.putExtra("orderBatchIdss", orderBatchIdss);
                startActivity(intent);
                AppBus.getInstance().post(new OrderdetailsEvent(""));
                AppBus.getInstance().post(new WriteorderEvent(""));
                finish();
            }
        }
    }

    @Override
    public void wechatSuccess(wechatResponse response) {
        // Same hand-off as getcheckPayOrderStatusSuccess, except the response is not read and the
        // amount comes from the actualPayAmout extra.
        iosLoadDialog.dismiss();
        handler.removeCallbacksAndMessages(null);
        iosLoadDialog.dismiss();
        Intent intent = new Intent(this, OnlinepaySucess_activity.class);
        intent.putExtra("orderBatchIdss", orderBatchIdss);
        intent.putExtra("actualPayAmout", actualPayAmout);
        intent.putExtra("orderInfos",orderInfos);
        intent.putExtra("type", type);
        startActivity(intent);
        AppBus.getInstance().post(new OrderdetailsEvent(""));
        AppBus.getInstance().post(new WriteorderEvent(""));
        finish();

    }

    @Override
    public void wechatError(String msg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, msg);

    }

    @Override
    public void queryOrderTypeSuccess(List<queryOrderTypeResponse> data) {

        // Only rows for paymentTypeId "2", "3" and "4" are made visible; other ids are ignored and
        // no row is hidden here. The methods offered are therefore those the layout already shows
        // plus those listed.
        for (int i =0;i<data.size();i++){
            switch (data.get(i).paymentTypeId){
                case  "2":
                    weixinpay.setVisibility(View.VISIBLE);
                    break;
                case  "3":
                    zhifubaopay.setVisibility(View.VISIBLE);
                    break;
                case  "4":
                    yinlianpay.setVisibility(View.VISIBLE);
                    break;

            }
        }


}

    @Override
    public void queryOrderTypeError(String msg) {

    }
}
