package com.demo.lijiang.view.company.cactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.utils.StringUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 支付成功: the result of paying a company order, opened by WaitPayforActivity (WeChat after the
 * check, UnionPay/online banking after the status check, credit and sign bill at once) and by
 * FuDianActivity (对公). Shows the order batch ("orderBatchId") and the amount paid
 * ("actualPayAmout"); leaving it goes back to the company home, since the paying screens have
 * closed themselves.
 */
public class OnlinepayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_activity_onlinepay);
        Intent intent = getIntent();
        String orderBatchId = intent.getStringExtra("orderBatchId");
        String actualPayAmout = intent.getStringExtra("actualPayAmout");

        TextView orderText = findViewById(R.id.onlinepay_order);
        TextView amountText = findViewById(R.id.onlinepay_amount);
        orderText.setText(StringUtil.isNullOrEmpty(orderBatchId) ? "" : orderBatchId);
        // The amount is shown as passed. A missing one shows ￥0.
        amountText.setText("￥" + (StringUtil.isNullOrEmpty(actualPayAmout) ? "0" : actualPayAmout));

        CommonTitleBar titleBar = findViewById(R.id.onlinepay_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    goHome();
                }
            }
        });
        findViewById(R.id.onlinepay_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back also goes home, because the paying screens are gone.
        goHome();
    }

    /**
     * Brings back the company home that is already open (closing the booking screens above it)
     * on its first tab.
     */
    private void goHome() {
        Intent intent = new Intent(this, Company_home_Activity.class);
        // CLEAR_TOP closes the screens above the existing home. SINGLE_TOP hands it this intent
        // through onNewIntent instead of creating a new home.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tab 0 is 首页.
        intent.putExtra("userloginflag", 0);
        startActivity(intent);
        // The screen also ends when no home was below it in the task and a new one was started.
        finish();
    }
}
