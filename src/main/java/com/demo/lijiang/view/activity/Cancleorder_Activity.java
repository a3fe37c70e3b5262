/*
 * Cancels an order as soon as the screen is created and reports the result, then lets the user
 * leave. onCreate reads an optional "type" extra, wires the title bar and the two buttons, and
 * calls initdata, which hands PublicConfig.orderBatchNO to CancleorderPresenter. The presenter
 * reports back through cancelOrderSuccess or cancelOrderError, each of which only shows a toast.
 * Both buttons open another screen and finish this one, reading shared state from static
 * PublicConfig fields.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.presenter.CancleorderPresenter;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.ICancleorder_Activity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Shows the outcome of cancelling the order whose number MaketOrderActivity left in PublicConfig.
 */
public class Cancleorder_Activity extends AppCompatActivity implements ICancleorder_Activity, View.OnClickListener {
    private Button back_shouye;
    private Button look_order;
    private String orderBatchNO;
    private CancleorderPresenter cancleorderPresenter;
    private String orderBatchId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancleorder_);
        //设置标题栏
        CommonTitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 1, the left button, is handled; it closes the screen, and any other
                // action is ignored.
                switch (action) {
                    case 1:
                        //左边的点击事件
                        finish();
                        break;
                }
            }
        });

        //获取Intent
        Intent intent = getIntent();
        if (intent != null) {
            // type stays null when the extra is absent, and it is passed unchanged to the order
            // details screen.
            type = intent.getStringExtra("type");
        }
        initview();
        // The cancel request is sent from onCreate, so it is sent again whenever the activity is
        // recreated.
        initdata();
    }

    @Override
    public void cancelOrderSuccess() {
        ToastUtil.shortToast(this, "订单已取消");
    }

    @Override
    public void cancelOrderError(String error) {
        ToastUtil.shortToast(this, error);
    }

    public void initview() {
        //返回首页按钮--back_shouye
        back_shouye = (Button) findViewById(R.id.back_shouye);
        //查看订单详情
        look_order = (Button) findViewById(R.id.look_order);

        /**
         * 两个按钮的监听事件：
         */
        back_shouye.setOnClickListener(this);
        look_order.setOnClickListener(this);
    }

    public void initdata() {
        // The value is read once, at creation; if it is null, null is passed to the presenter.
        orderBatchNO = PublicConfig.orderBatchNO;
        cancleorderPresenter = new CancleorderPresenter(this);//取消订单
        cancleorderPresenter.cancelOrder(orderBatchNO);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_shouye:
                Intent intent = new Intent();
                intent.setClass(Cancleorder_Activity.this, Main2Activity.class);
                intent.putExtra("id", 0);
                startActivity(intent);
                // Finishing here keeps the back button from returning to this screen.
                finish();
                break;
            case R.id.look_order:

                // This is read at click time from a different PublicConfig field than the order
                // number used for cancelling.
                orderBatchId = PublicConfig.orderBatchIdss;
                Intent intentto = new Intent(Cancleorder_Activity.this, OrderDetailsWebActivity.class);
                intentto.putExtra("orderBatchIds", orderBatchId);
                intentto.putExtra("type", type);
                startActivity(intentto);
                finish();
                break;
        }
    }
}
