/*
 * Shows a pending order batch from the PayResponse passed in the intent and runs a per-second
 * countdown that asks the presenter to cancel the order when it reaches zero. The presenter first
 * reports which payment types exist, and the stored user's permissions decide which option rows
 * become visible. Clicks set the shared paytype code. The pay button then opens another screen,
 * launches a WeChat mini program, or calls presenter.payOrder, whose result hands off to a payment
 * plugin or the online pay screen. When the user comes back, onResume uses the stored batch
 * numbers and paytype to ask the presenter for the outcome, and the status callbacks move on to
 * OnlinepayActivity.
 */
package com.demo.lijiang.view.company.cactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.cresponse.WaitpayforResponse;
import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.entity.response.queryOrderTypeResponse;
import com.demo.lijiang.presenter.WaitPayforPresenter;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.Liststatus;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.StringUtil;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.isWeixinAvilible;
import com.demo.lijiang.view.ciView.IWaitPayforActivity;
import com.demo.lijiang.widgets.GlobalParms;
import com.demo.lijiang.widgets.LoadingDialog;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for every payment checkbox, every option row and the pay
 * button, and as the view that receives every WaitPayforPresenter callback.
 */
public class WaitPayforActivity extends AppCompatActivity implements IWaitPayforActivity, View.OnClickListener {
    private TextView lookdeali, shengyutimes, shengyutime, dikou, counts, shijipay, lijipay, picinumber;
    private CheckBox shouxinpay, weixinpay, zhifubaopay, wangyinpay, duigongpay, qiandanpay;
    /**
     * Order batch shown on this screen. Most methods read it and the countdown decrements its
     * orderAutoTime in place, so it must be non-null once onCreate runs.
     */
    private PayResponse response;
    private LinearLayout shouxinzhifu, weixinzhifu, zhifubaozhifu, timesss, wangyinzhifu, duigongzhifu, qiandan;
    private UserInfos userInfo1 = null;
    /**
     * orderPayBatchNOs and thirdPaymentOrderNos stay null until a payOrder result arrives, and
     * once set, onResume queries payment status with them. paytype holds the code of the selected
     * option.
     */
    private String orderPayBatchNOs, thirdPaymentOrderNos,paytype;
    /**
     * Non-empty only when the caller passed the CompanyOrderActivity extra, and it decides where
     * the back button leads.
     */
    private String companyOrderActivity;
    private LosLoadDialog iosLoadDialog;
    private WaitPayforPresenter presenter;
    private LoadingDialog dialog;
    private LoadingDialog.Builder loadBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_payfor);
        Intent intent = getIntent();
        if (intent != null) {
            // The order is required: queryOrderType below and intdata dereference it, so a missing
            // extra throws.
            response = (PayResponse) intent.getSerializableExtra("reponseresult");
            companyOrderActivity = intent.getStringExtra("CompanyOrderActivity");
        }
        // The permission lists in these stored user infos gate the option rows in
        // queryOrderTypeSuccess.
        userInfo1 = SharedPreferencesUtils.getBeanByFastJson(WaitPayforActivity.this, "userInfos", "userInfos", UserInfos.class);
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            public void onClicked(View v, int action, String extra) {
                if (action == 1)
                    finish();
            }
        });
        presenter = new WaitPayforPresenter(this);
        // Visibility of the payment rows is settled when this request answers, in
        // queryOrderTypeSuccess or queryOrderTypeError.
        presenter.queryOrderType(response.orderBatchId);
        // The first tick runs one second later, after intview below has bound the countdown
        // TextViews within this same onCreate call.
        handler.postDelayed(runnable, 1000);
        intview();
        intdata();
        iosLoadDialog = new LosLoadDialog(this);
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the countdown neither updates views nor cancels the order after
        // the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    Handler handler = new Handler();
    // Counts the remaining payment time down once per second and cancels the order when it reaches zero
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrements the shared order field, so the remaining time lives on the PayResponse
            // itself rather than in a separate counter.
            response.orderAutoTime--;
            // The formatted time is split on a full-width colon and only the second and third
            // pieces are shown; the loop bound keeps a shorter result from indexing past its end.
            String[] parts = DateUtils.formatLongToTimeStr(response.orderAutoTime).split("：");
            for (int i = 0; i < parts.length; i++) {
                if (i == 1) {
                    shengyutime.setText(parts[1] + ":");
                }
                if (i == 2) {
                    shengyutimes.setText(parts[2]);
                }
            }
            // Example: starting at 2, the first tick leaves 1 and reposts, and the second leaves 0
            // and cancels. Starting at 0 or below, the first tick goes negative, so it neither
            // reposts nor cancels.
            if (response.orderAutoTime > 0) {
                handler.postDelayed(this, 1000);
            } else {
                if (response.orderAutoTime == 0) {
                    presenter.cancelOrder(response.orderBatchNO);
                }
            }

        }
    };

    /**
     * Binds views and registers this activity for each payment checkbox, its enclosing row and the
     * pay button, so a tap on either the box or its row picks the same option.
     */
    private void intview() {
        picinumber = findViewById(R.id.picinumber);
        shengyutimes = findViewById(R.id.shengyutimes);
        shengyutime = findViewById(R.id.shengyutime);
        counts = findViewById(R.id.counts);
        dikou = findViewById(R.id.dikou);
        timesss = findViewById(R.id.timesss);
        shijipay = findViewById(R.id.shijipay);
        shouxinpay = findViewById(R.id.shouxinpay);
        qiandanpay = findViewById(R.id.qiandanpay);
        qiandanpay.setOnClickListener(this);
        lookdeali = findViewById(R.id.lookdeali);
        shouxinpay.setOnClickListener(this);
        // Sets code "5" only if the layout checks this box by default, and onResume, which runs
        // after onCreate, overwrites paytype anyway.
        if (shouxinpay.isChecked() == true) {
            paytype = "5";
        }
        weixinpay = findViewById(R.id.weixinpay);
        weixinpay.setOnClickListener(this);
        zhifubaopay = findViewById(R.id.zhifubaopay);
        zhifubaopay.setOnClickListener(this);
        wangyinpay = findViewById(R.id.wangyinpay);
        wangyinpay.setOnClickListener(this);
        duigongpay = findViewById(R.id.duigongpay);
        duigongpay.setOnClickListener(this);
        lijipay = findViewById(R.id.lijipay);
        lijipay.setOnClickListener(this);
        TextView back = findViewById(R.id.back);
        shouxinzhifu = findViewById(R.id.shouxinzhifu);
        shouxinzhifu.setOnClickListener(this);
        qiandan = findViewById(R.id.qiandan);
        qiandan.setOnClickListener(this);
        weixinzhifu = findViewById(R.id.weixinzhifu);
        weixinzhifu.setOnClickListener(this);
        zhifubaozhifu = findViewById(R.id.zhifubaozhifu);
        zhifubaozhifu.setOnClickListener(this);
        wangyinzhifu = findViewById(R.id.wangyinzhifu);
        wangyinzhifu.setOnClickListener(this);
        duigongzhifu = findViewById(R.id.duigongzhifu);
        duigongzhifu.setOnClickListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the CompanyOrderActivity extra, back opens GasthausBuyTicketActivity.
                // Without it, back notifies the shared fragment switcher and only closes this
                // screen.
                if (!(StringUtil.isNullOrEmpty(companyOrderActivity))) {
                    startActivity(new Intent(WaitPayforActivity.this, GasthausBuyTicketActivity.class));
                    finish();
                } else {
                    GlobalParms.sChangeFragment.changge(1);
                    finish();
                }
            }
        });
        // Closes this screen without opening anything else.
        lookdeali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the batch number and amounts from the order. A negative orderAutoTime hides the
     * countdown block, and the runnable then goes more negative without ever cancelling.
     */
    private void intdata() {
        picinumber.setText(response.orderBatchNO);
        counts.setText("￥" + response.settlementPayAmount);
        dikou.setText("￥" + response.couponPayAmount);
        shijipay.setText("￥" + response.actualPayAmout);
        if (response.orderAutoTime < 0) {
            timesss.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // These checks run before paytype is reset below, so they see the option chosen before the
        // user left. Once payOrder has stored batch numbers, an option other than "2" triggers a
        // status query whose answer opens the online pay screen.
        if ((orderPayBatchNOs != null) && (paytype != "2")) {
            showDialogTip("");
            presenter.PayOrderStatus(orderPayBatchNOs, thirdPaymentOrderNos,paytype);
        }
        //微信支付
        if ((paytype != null) && (paytype == "2")) {
            presenter.wechas(response.orderBatchNO);
            showDialogTip("");

        }

        // Each resume resets the selection to option "2" with only weixinpay checked, so any
        // earlier choice is dropped.
        shouxinpay.setChecked(false);
        qiandanpay.setChecked(false);
        weixinpay.setChecked(true);
        zhifubaopay.setChecked(false);
        wangyinpay.setChecked(false);
        duigongpay.setChecked(false);
        paytype = "2";
    }


    @Override
    public void getpayOrderSuccess(WaitpayforResponse response) {
        closeDialogTip();
        orderPayBatchNOs = response.orderPayBatchNO;
        thirdPaymentOrderNos = response.thirdPaymentOrderNo;
        if (paytype != "2") {
            if (paytype == "3") {
                // Option "3" hands redirectUrl to UnifyPayPlugin as pay data on channel "02".
                UnifyPayRequest msg = new UnifyPayRequest();
                msg.payChannel = "02";
                msg.payData = response.redirectUrl;
                UnifyPayPlugin.getInstance(WaitPayforActivity.this).sendPayRequest(msg);
            } else if (paytype == "4") {
                String sUnionPayString = "空";
                String tn = sUnionPayString;
                try {
                    // Option "4" expects redirectUrl to be JSON holding a tn field. If parsing
                    // fails, the fallback literal is passed to startPay as tn instead.
                    JSONObject jsonObject = new JSONObject(response.redirectUrl);
                    String sCardNumber = jsonObject.getString("tn");
                    tn = sCardNumber;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UPPayAssistEx.startPay(WaitPayforActivity.this, null, null, tn, "00");
            } else if (paytype == "5") {
                // Options "5" and "10" need no external app and go straight to the online pay
                // screen with this result's batch id and amount, closing this screen.
                Intent intent = new Intent(WaitPayforActivity.this, OnlinepayActivity.class);
                intent.putExtra("orderBatchId", response.orderBatchId);
                intent.putExtra("actualPayAmout", response.actualPayAmout);
                startActivity(intent);
                finish();
            } else if (paytype == "10") {
                Intent intent = new Intent(WaitPayforActivity.this, OnlinepayActivity.class);
                intent.putExtra("orderBatchId", response.orderBatchId);
                intent.putExtra("actualPayAmout", response.actualPayAmout);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void getpayOrderError(String error) {
        // Shows the presenter's error text and leaves paytype and any stored batch numbers
        // unchanged, so the user can tap pay again.
        closeDialogTip();
        ToastUtil.shortToast(WaitPayforActivity.this, error);
    }

    @Override
    public void getcheckPayOrderStatusSuccess(CheckpayOrderStatusResponse response) {
        closeDialogTip();
        Intent intent = new Intent(WaitPayforActivity.this, OnlinepayActivity.class);
        intent.putExtra("orderBatchId", response.orderBatchId);
        intent.putExtra("actualPayAmout", response.actualPayAmout);
        startActivity(intent);
        finish();
    }

    @Override
    public void getcheckPayOrderStatusError(String err) {
        ToastUtil.shortToast(WaitPayforActivity.this, err);
        closeDialogTip();
    }

    @Override
    public void cancelOrderSuccess() {
        /**订单系统自动取消**/
        DialogUtils.getInstance().showDialog(WaitPayforActivity.this, "订单系统自动取消成功", 1);
        DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
            @Override
            public void cancel() {
                DialogUtils.getInstance().dialogClose();
            }

            @Override
            public void ok() {
                DialogUtils.getInstance().dialogClose();
                Intent intent = new Intent(WaitPayforActivity.this, Company_home_Activity.class);
                intent.putExtra("userloginflag", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void cancelOrderError(String err) {
        // Only hides the loading dialog. The countdown stopped at zero, so nothing retries the
        // cancellation.
        closeDialogTip();
    }

    @Override
    public void wechatSuccess(String orderBatchNO) {
        closeDialogTip();
        Intent intent = new Intent(WaitPayforActivity.this, OnlinepayActivity.class);
        intent.putExtra("orderBatchId", response.orderBatchId);
        intent.putExtra("actualPayAmout", response.actualPayAmout);
        startActivity(intent);
        finish();
    }

    @Override
    public void wechatError(String err) {
        closeDialogTip();
        // The selection and the order stay as they were, so the user can pay again from this
        // screen.
        ToastUtil.shortToast(WaitPayforActivity.this, err);
    }

    @Override
    public void queryOrderTypeSuccess(List<queryOrderTypeResponse> data) {
        /**判断对公权限**/
        if (Liststatus.strIgnoreCaseInList("A030302", userInfo1.actionBizBeanList)) {//有对公权限
            for (int i = 0; i < data.size(); i++) {
                switch (data.get(i).paymentTypeId) {//paymentTypeId 	支付类别ID	String
                    case "8": //对公
                        if (data.get(i).paymentTypeId.equals("8")) {
                            duigongzhifu.setVisibility(View.VISIBLE);
                        } else {
                            duigongzhifu.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        /**判断其他支付方式权限**/
        if (Liststatus.strIgnoreCaseInList("A030303", userInfo1.actionBizBeanList)) {
            for (int i = 0; i < data.size(); i++) {
                switch (data.get(i).paymentTypeId) {//paymentTypeId 	支付类别ID	String
                    case "4": //网银
                        if (data.get(i).paymentTypeId.equals("4")) {
                            wangyinzhifu.setVisibility(View.VISIBLE);
                        } else {
                            wangyinzhifu.setVisibility(View.GONE);
                        }
                        break;
                    case "2": //微信
                        if (data.get(i).paymentTypeId.equals("2")) {
                            weixinzhifu.setVisibility(View.VISIBLE);
                        } else {
                            weixinzhifu.setVisibility(View.GONE);
                        }
                        break;
                    case "3": //支付宝
                        if (data.get(i).paymentTypeId.equals("3")) {
                            zhifubaozhifu.setVisibility(View.VISIBLE);
                        } else {
                            zhifubaozhifu.setVisibility(View.GONE);
                        }
                        break;
                    case "5":
                        if (data.get(i).paymentTypeId.equals("5")) {
                            shouxinzhifu.setVisibility(View.VISIBLE);
                        } else {
                            shouxinzhifu.setVisibility(View.GONE);
                        }
                        break;
                    case "10":
                        if (data.get(i).paymentTypeId.equals("10")) {
                            qiandan.setVisibility(View.VISIBLE);
                        } else {
                            qiandan.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void queryOrderTypeError(String err) {
        // Only shows a toast, and every option row keeps its layout visibility.
        ToastUtil.shortToast(WaitPayforActivity.this, err);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qiandanpay:
                shouxinpay.setChecked(false);
                qiandanpay.setChecked(true);
                weixinpay.setChecked(false);
                zhifubaopay.setChecked(false);
                wangyinpay.setChecked(false);
                duigongpay.setChecked(false);
                paytype = "10";
                break;
            case R.id.shouxinpay:
                shouxinpay.setChecked(true);
                qiandanpay.setChecked(false);
                weixinpay.setChecked(false);
                zhifubaopay.setChecked(false);
                wangyinpay.setChecked(false);
                duigongpay.setChecked(false);
                paytype = "5";
                break;
            case R.id.qiandan:
                shouxinpay.setChecked(false);
                qiandanpay.setChecked(true);
                weixinpay.setChecked(false);
                zhifubaopay.setChecked(false);
                wangyinpay.setChecked(false);
                duigongpay.setChecked(false);
                paytype = "10";
                break;
            case R.id.shouxinzhifu:
                shouxinpay.setChecked(true);
                weixinpay.setChecked(false);
                zhifubaopay.setChecked(false);
                wangyinpay.setChecked(false);
                duigongpay.setChecked(false);
                qiandanpay.setChecked(false);
                paytype = "5";
                break;
            case R.id.weixinpay:
                shouxinpay.setChecked(false);
                qiandanpay.setChecked(false);
                weixinpay.setChecked(true);
                zhifubaopay.setChecked(false);
                wangyinpay.setChecked(false);
                duigongpay.setChecked(false);
                paytype = "2";
                break;
            case R.id.weixinzhifu:
                shouxinpay.setChecked(false);
                weixinpay.setChecked(true);
                zhifubaopay.setChecked(false);
                wangyinpay.setChecked(false);
                duigongpay.setChecked(false);
                qiandanpay.setChecked(false);
                paytype = "2";
                break;
            case R.id.zhifubaopay:
                shouxinpay.setChecked(false);
                qiandanpay.setChecked(false);
                weixinpay.setChecked(false);
                zhifubaopay.setChecked(true);
                wangyinpay.setChecked(false);
                duigongpay.setChecked(false);
                paytype = "3";
                break;
            case R.id.zhifubaozhifu:
                shouxinpay.setChecked(false);
                weixinpay.setChecked(false);
                zhifubaopay.setChecked(true);
                wangyinpay.setChecked(false);
                duigongpay.setChecked(false);
                qiandanpay.setChecked(false);
                paytype = "3";
                break;
            case R.id.wangyinpay:
                shouxinpay.setChecked(false);
                qiandanpay.setChecked(false);
                weixinpay.setChecked(false);
                zhifubaopay.setChecked(false);
                wangyinpay.setChecked(true);
                duigongpay.setChecked(false);
                paytype = "4";
                break;
            case R.id.wangyinzhifu:
                shouxinpay.setChecked(false);
                weixinpay.setChecked(false);
                zhifubaopay.setChecked(false);
                wangyinpay.setChecked(true);
                duigongpay.setChecked(false);
                qiandanpay.setChecked(false);
                paytype = "4";
                break;
            case R.id.duigongzhifu:
                shouxinpay.setChecked(false);
                weixinpay.setChecked(false);
                zhifubaopay.setChecked(false);
                wangyinpay.setChecked(false);
                duigongpay.setChecked(true);
                qiandanpay.setChecked(false);
                paytype = "8";
                break;
            case R.id.duigongpay:
                shouxinpay.setChecked(false);
                qiandanpay.setChecked(false);
                weixinpay.setChecked(false);
                zhifubaopay.setChecked(false);
                wangyinpay.setChecked(false);
                duigongpay.setChecked(true);
                paytype = "8";
                break;
            case R.id.lijipay:
                // Option "8" opens FuDianActivity with the amount as text, the batch number and
                // the code, and keeps this screen open underneath.
                if (paytype == "8") {
                    Intent intent = new Intent(WaitPayforActivity.this, FuDianActivity.class);
                    intent.putExtra("actualPayAmout", response.actualPayAmout + "");
                    intent.putExtra("orderBatchNO", response.orderBatchNO);
                    intent.putExtra("paymentTypeId", paytype);
                    startActivity(intent);
                } else {
                    //微信支付
                    if (paytype == "2") {
                        // Option "2" launches the release mini program with the batch number in
                        // its path. Payment finishes outside the app, and onResume follows up on
                        // return.
                        if (isWeixinAvilible.isWeixinAvilibles(WaitPayforActivity.this)) {
                            String appId = "WECHAT_APP_ID";
                            IWXAPI api = WXAPIFactory.createWXAPI(WaitPayforActivity.this, appId);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "MINI_PROGRAM_ID";
                            req.path = "/pages/payOrder/appPay/appPay?orderBatchNO=" + response.orderBatchNO;
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                        } else {
                            ToastUtil.shortToast(WaitPayforActivity.this, "未安装微信");
                        }
                    } else {
                        // Every other code, including "3", "4", "5" and "10", goes through
                        // payOrder, and getpayOrderSuccess or getpayOrderError closes this dialog.
                        showDialogTip("");
                        presenter.payOrder(response.orderBatchNO, paytype);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The builder and dialog are created once and reused, so only the tip from the first call is
     * applied, and later calls show the same dialog again.
     */
    public void showDialogTip(String tip) {
        if (loadBuilder == null)
            loadBuilder = new LoadingDialog.Builder(this)
                    .setMessage(tip)
                    .setShowMessage(false)
                    .setCancelable(true)
                    .setCancelOutside(true);
        if (dialog == null)
            dialog = loadBuilder.create();
        dialog.show();
    }

    public void closeDialogTip() {
        // Does nothing when no dialog was ever created, which lets callbacks call it without
        // checking.
        if (dialog != null)
            dialog.dismiss();
    }
}
