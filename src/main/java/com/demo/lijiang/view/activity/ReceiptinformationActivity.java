/*
 * Shows one invoice record, which the invoice list sends as the serialized "invoiceResponse"
 * extra, and lets the user retry a record in status "3" or "6". Company invoices, where
 * invoiceSubject is "1", show the extra company block; other subjects hide it. A retry goes
 * through ReceiptinformationPresenter, which answers through retryOrderSuccess or retryOrderError.
 * On success, a resetInvoiceEvent is posted on AppBus so the list reloads from page 1, and this
 * screen closes.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.InvoiceResponse;
import com.demo.lijiang.event.resetInvoiceEvent;
import com.demo.lijiang.presenter.ReceiptinformationPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.iReceiptinformationActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ReceiptinformationActivity extends AppCompatActivity implements iReceiptinformationActivity {

    private TextView scenicTicketName;
    private TextView orderNO;
    private TextView salePrice;
    private TextView createdDate;
    private TextView invoiceSubject;
    private TextView orderInvoiceNo;
    private TextView buyerName;
    private TextView buyerTaxNum;
    private TextView buyerTel;
    private TextView email;
    private TextView buyerAddress;
    private TextView buyerAccount;
    private TextView remark;
    private TextView resetInvoice;
    private LinearLayout layouts;
    /**
     * Must be present, because onCreate reads every shown field from it. invoiceSubject and
     * invoiceStatus are compared with equals, so neither may be null.
     */
    private InvoiceResponse.FindOrderInvoiceRecordResultListBean invoiceResponse;
    private ReceiptinformationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiptinformation);
        // Stays registered for the activity's lifetime; onDestroy unregisters it.
        AppBus.getInstance().register(this);

        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });

        Intent intent = getIntent();
        if (null != intent) {
            invoiceResponse = (InvoiceResponse.FindOrderInvoiceRecordResultListBean) intent.getSerializableExtra("invoiceResponse");
        }
        scenicTicketName = (TextView) findViewById(R.id.scenicTicketName);
        orderNO = (TextView) findViewById(R.id.orderNO);
        salePrice = (TextView) findViewById(R.id.salePrice);
        createdDate = (TextView) findViewById(R.id.createdDate);
        invoiceSubject = (TextView) findViewById(R.id.invoiceSubject);
        orderInvoiceNo = (TextView) findViewById(R.id.orderInvoiceNo);
        buyerName = (TextView) findViewById(R.id.buyerName);
        buyerTaxNum = (TextView) findViewById(R.id.buyerTaxNum);
        buyerTel = (TextView) findViewById(R.id.buyerTel);
        email = (TextView) findViewById(R.id.email);
        buyerAddress = (TextView) findViewById(R.id.buyerAddress);
        buyerAccount = (TextView) findViewById(R.id.buyerAccount);
        remark = (TextView) findViewById(R.id.remark);
        // line1 holds the company-only fields, and its visibility follows invoiceSubject below.
        layouts = (LinearLayout) findViewById(R.id.line1);
        resetInvoice = (TextView) findViewById(R.id.resetInvoice);

        scenicTicketName.setText("发票订单：" + invoiceResponse.productName);
        orderNO.setText("订单号码：" + invoiceResponse.orderNO);
        // The amount is shown as received, after a yuan sign, with no formatting.
        salePrice.setText("订单金额：¥" + invoiceResponse.invoiceAmount);
        createdDate.setText("订单时间：" + invoiceResponse.createdDate);
        // Example: invoiceSubject "1" labels the invoice as a company one and shows the company
        // block; "2" or any other value gives the personal/other label and hides the block.
        if (invoiceResponse.invoiceSubject.equals("1")) {
            invoiceSubject.setText("企业");
            layouts.setVisibility(View.VISIBLE);
        } else {
            invoiceSubject.setText("个人/其它");
            layouts.setVisibility(View.GONE);
        }

        orderInvoiceNo.setText(invoiceResponse.orderInvoiceNo);
        buyerName.setText(invoiceResponse.buyerName);
        buyerTaxNum.setText(invoiceResponse.buyerTaxNum);
        buyerTel.setText(invoiceResponse.buyerTel);
        email.setText(invoiceResponse.email);
        buyerAddress.setText(invoiceResponse.buyerAddress);
        buyerAccount.setText(invoiceResponse.buyerAccount);
        remark.setText(invoiceResponse.remark);

        // Only statuses "3" and "6" offer a retry. For any other status the button is gone, so the
        // click stream below never fires.
        if (invoiceResponse.invoiceStatus.equals("3")||invoiceResponse.invoiceStatus.equals("6")) {
            resetInvoice.setVisibility(View.VISIBLE);
        }else {
            resetInvoice.setVisibility(View.GONE);
        }

        // The presenter must exist before the click subscription, because every accepted click
        // calls it.
        presenter = new ReceiptinformationPresenter(this);
        RxView.clicks(findViewById(R.id.resetInvoice)).
                //两秒内重复点击过滤
                        throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Retries by the record's orderInvoiceId; the answer comes back through
                // retryOrderSuccess or retryOrderError.
                presenter.retryOrder(invoiceResponse.orderInvoiceId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void retryOrderSuccess(String response) {
        // Posted before finish, so ReceiptActivity, which is still registered on the bus, reloads
        // page 1; the empty payload is not read there.
        AppBus.getInstance().post(new resetInvoiceEvent(""));
        ToastUtil.shortToast(this, "重试成功");
        finish();
    }

    @Override
    public void retryOrderError(String msg) {
        // On failure the screen stays open, so the retry button can be pressed again once two
        // seconds have passed.
        ToastUtil.shortToast(this, msg);
    }
}
