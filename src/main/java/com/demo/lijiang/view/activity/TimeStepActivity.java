/*
 * Lists the timed steps of one order passed in the intent, showing each scenic spot's short name
 * with its time window. onCreate runs initData before initView because the adapter built and
 * filled in initData is the one initView attaches to the RecyclerView.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.OrderDetailResponse;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 时间分步信息
 */
public class TimeStepActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TextView productName;
    private TextView scenicName;
    private OrderDetailResponse.OrderInfoListBean orderInfoListBean;
    private BaseQuickAdapter<OrderDetailResponse.OrderInfoListBean.OrderTimeControlListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_step);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.time_step_info_titlebar);

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {

            @Override
            public void onClicked(View v, int action, String extra) {

                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {

                    finish(); // 点击返回事件

                }

            }

        });

        initData();
        initView();
    }

    private void initView() {
        scenicName = findViewById(R.id.time_step_info_scenic_name);
        productName = findViewById(R.id.time_step_info_product_name);
        recyclerView = findViewById(R.id.time_step_info_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(2));
        recyclerView.setAdapter(adapter);
    }

    private void initData() {

        // The order arrives as a Serializable named "orderInfo" inside the "args" bundle; with no
        // bundle the field stays null.
        Bundle bundle = getIntent().getBundleExtra("args");
        if (bundle != null) {
            orderInfoListBean = (OrderDetailResponse.OrderInfoListBean) bundle.getSerializable("orderInfo");
        }

        adapter = new BaseQuickAdapter<OrderDetailResponse.OrderInfoListBean.OrderTimeControlListBean, BaseViewHolder>(R.layout.time_step_info_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailResponse.OrderInfoListBean.OrderTimeControlListBean item) {
                helper.setText(R.id.time_step_info_item_product_name, item.getScenicSpotsShortName());
                // Each end of the window uses the new control time and falls back to the original
                // one when the new value is null or empty. For example, a new start of "" with a
                // control start of "09:00" and a new end of "11:00" gives "09:00 - 11:00".
                String newControlStartTime = item.getNewControlStartTime();
                String newControlEndTime = item.getNewControlEndTime();
                helper.setText(R.id.time_step_info_product_time,
                        (newControlStartTime == null || newControlStartTime.equals("") ? item.getControlStartTime() : newControlStartTime)
                                + " - " +
                                (newControlEndTime == null || newControlEndTime.equals("") ? item.getControlEndTime() : newControlEndTime));
            }
        };
        // Rows are added before the adapter is attached, and this step needs orderInfoListBean to
        // have been set from the intent.
        adapter.addData(orderInfoListBean.getOrderTimeControlList());
    }
}
