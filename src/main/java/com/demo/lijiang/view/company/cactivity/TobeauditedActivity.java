package com.demo.lijiang.view.company.cactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.utils.StringUtil;
import com.demo.lijiang.widgets.GlobalParms;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 待审核: CompanyOrderActivity opens it instead of the payment screen when the order it created
 * must be reviewed first (reply code 52011). It gets the same extras as WaitPayforActivity, the
 * order ("reponseresult") and where it came from ("CompanyOrderActivity"), shows the order batch
 * number and amounts, and its 继续购票 leaves like WaitPayforActivity's back button does.
 */
public class TobeauditedActivity extends AppCompatActivity {

    private PayResponse response;
    private String companyOrderActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_activity_tobeaudited);
        Intent intent = getIntent();
        // If the extra is absent, response stays null and the four amount fields keep their layout
        // text.
        response = (PayResponse) intent.getSerializableExtra("reponseresult");
        companyOrderActivity = intent.getStringExtra("CompanyOrderActivity");

        CommonTitleBar titleBar = findViewById(R.id.tobeaudited_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left text closes the screen; other title bar actions are ignored.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        if (response != null) {
            ((TextView) findViewById(R.id.tobeaudited_order)).setText(response.orderBatchNO);
            ((TextView) findViewById(R.id.tobeaudited_total)).setText("￥" + response.settlementPayAmount);
            ((TextView) findViewById(R.id.tobeaudited_coupon)).setText("￥" + response.couponPayAmount);
            ((TextView) findViewById(R.id.tobeaudited_actual)).setText("￥" + response.actualPayAmout);
        }
        findViewById(R.id.tobeaudited_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty value counts as coming from CompanyOrderActivity; the value itself
                // is never compared.
                if (!StringUtil.isNullOrEmpty(companyOrderActivity)) {
                    // Starts a new GasthausBuyTicketActivity with no extras, so the buyer begins a
                    // fresh order.
                    startActivity(new Intent(TobeauditedActivity.this, GasthausBuyTicketActivity.class));
                } else if (GlobalParms.sChangeFragment != null) {
                    // Opened from the company home's pages: back to its 订票 tab.
                    GlobalParms.sChangeFragment.changge(1);
                }
                // Finishes in every branch, even when neither the extra nor sChangeFragment is
                // set.
                finish();
            }
        });
    }
}
