package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 支付成功
 * Opened by MaketOrderActivity once the order is paid, with "orderBatchIdss", "actualPayAmout" and,
 * for most paths, "type" and the order row (sent as "orderInfos", or as "order" after a
 * bank-card/Alipay payment). Shows the amount paid; "返回首页" goes to the home screen and "查看订单"
 * opens the order's details (OrderDetailsWebActivity) with the same keys Cancleorder_Activity uses.
 */
public class OnlinepaySucess_activity extends AppCompatActivity implements View.OnClickListener {

    private String orderBatchIdss;
    private String actualPayAmout;
    private String type;
    private OrderInfoResponse.DataListBean orderInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinepay_sucess);
        CommonTitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // This screen reads "orderBatchIdss"; it passes the value on under "orderBatchIds".
            orderBatchIdss = intent.getStringExtra("orderBatchIdss");
            actualPayAmout = intent.getStringExtra("actualPayAmout");
            type = intent.getStringExtra("type");
            orderInfos = (OrderInfoResponse.DataListBean) intent.getSerializableExtra("orderInfos");
            // The bank-card/Alipay path sends the row as "order", so that key is tried when
            // "orderInfos" is absent. Both may be missing, which leaves orderInfos null.
            if (orderInfos == null) {
                orderInfos = (OrderInfoResponse.DataListBean) intent.getSerializableExtra("order");
            }
        }
        TextView amount = findViewById(R.id.pay_amount);
        // The amount is shown as received, not reformatted: "12.50" shows as "￥12.50", and null or
        // "" shows as "￥0".
        amount.setText("￥" + (TextUtils.isEmpty(actualPayAmout) ? "0" : actualPayAmout));
        Button backHome = findViewById(R.id.back_shouye);
        Button lookOrder = findViewById(R.id.look_order);
        backHome.setOnClickListener(this);
        lookOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_shouye:
                Intent home = new Intent(this, Main2Activity.class);
                // Back to the home screen already at the root instead of stacking a new one.
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                home.putExtra("id", 0);
                startActivity(home);
                // Closed so that back from the home screen does not return to this page.
                finish();
                break;
            case R.id.look_order:
                Intent order = new Intent(this, OrderDetailsWebActivity.class);
                // The key is renamed to the "orderBatchIds" that OrderDetailsWebActivity reads.
                order.putExtra("orderBatchIds", orderBatchIdss);
                order.putExtra("type", type);
                // May be null. OrderDetailsWebActivity then relies on orderBatchIds alone.
                order.putExtra("orderInfos", orderInfos);
                startActivity(order);
                // Closed so that back from the order details skips this page.
                finish();
                break;
            default:
                break;
        }
    }
}
