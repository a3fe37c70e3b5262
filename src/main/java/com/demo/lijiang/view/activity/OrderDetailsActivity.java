/*
 * Shows one order's details and its actions (cancel, refund, comment, pay, view code). The
 * intent's "args" bundle may carry the list row under "orderInfo", and the "type" and
 * "orderBatchId" extras decide whether details are requested. The presenter answers through the
 * IOrderDetailsActivity callbacks. On success, getOrderDetailInfoSuccess stores the response,
 * fills the ticket list and text views, and shows or hides each action from the response's flags.
 * Throttled buttons act on that stored response, and cancel or refund success notifies AppBus and
 * pops the screen; the bus registration lasts from onCreate to onDestroy.
 */
package com.demo.lijiang.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.OrderDetailsAdapter;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.CreateOrderBody;
import com.demo.lijiang.entity.response.OrderDetailResponse;
import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.event.OrderdetailsEvent;
import com.demo.lijiang.presenter.OrderDetailsPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.SystemManager;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.fragment.AllFragment;
import com.demo.lijiang.view.iView.IOrderDetailsActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 订单详情
 */

public class OrderDetailsActivity extends AppCompatActivity implements IOrderDetailsActivity {
    /**
     * Filled by initViewData from the loaded response, except copys, which copies the formatted
     * batch number, and the action views wired in initClick.
     */
    private TextView orderPayStatus, orderPayWay, picinumber, copys, orderPayTime, orderPayAmount, orderToPay, orderCancel, orderComment, orderRefund,remark,
    pople_name,shenfenzheng_num,phone_number, thirdPaySystemNo, lookcode, thirdPaySystemName;
    private RecyclerView recyclerView;
    private OrderDetailsAdapter adapter;
    /**
     * Row passed in through the "args" bundle; it stays null when no bundle is given and is only
     * forwarded to the comment screen.
     */
    private OrderInfoResponse.DataListBean orderInfo;
    /**
     * Only "1" and "3" trigger a detail request; any other value leaves the views at their layout
     * defaults.
     */
    private String type;
    private OrderDetailsPresenter presenter;
    /**
     * Used to request details and, on pay, copied into PublicConfig.orderBatchIdss.
     */
    private String orderBatchId;
    private CheckpayOrderStatusResponse orderBatchIds = null;
    private CreateOrderBody body = null;
    /**
     * Null until getOrderDetailInfoSuccess runs; the cancel, refund, view-code and pay-success
     * paths all read it.
     */
    private OrderDetailResponse orderDetailResponses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        AppBus.getInstance().register(this);
        setContentView(R.layout.activity_order_details);
        // Cancel and refund success later call popRemoveActivity on this same manager.
        SystemManager.get().pushRemoveActivity(this);

        ((CommonTitleBar) this.findViewById(R.id.order_detail_titlebar)).setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 1 is handled, and it closes the screen; every other title-bar
                // action is ignored.
                switch (action) {
                    case 1:
                        finish();
                        break;
                }
            }
        });

        // initData must run first because it creates the presenter and the adapter that initView
        // attaches and initAdapter configures.
        initData();
        initView();
        initAdapter();
        initClick();
    }

    private void initData() {

        // Passing this as the view routes every presenter result to the callback methods below.
        presenter = new OrderDetailsPresenter(OrderDetailsActivity.this);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getBundleExtra("args");
        if (bundle != null) {
            orderInfo = (OrderInfoResponse.DataListBean) bundle.getSerializable("orderInfo");
        }
        Intent intent1 = this.getIntent();
        if (intent1 != null) {
            type = intent1.getStringExtra("type");
            orderBatchId = intent1.getStringExtra("orderBatchId");
            // Types 1 and 3 make the same request, which answers through getOrderDetailInfoSuccess
            // or getOrderDetailInfoError.
            if (type.equals("1")) {
                presenter.getOrderDetailInfo(orderBatchId);
            } else if (type.equals("3")) {
                presenter.getOrderDetailInfo(orderBatchId);
            }

        }

        // Starts empty; rows arrive once details load.
        adapter = new OrderDetailsAdapter(R.layout.order_detial_list_item);
    }


    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.order_detail_list_rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(2));
        recyclerView.setAdapter(adapter);

        orderPayStatus = (TextView) findViewById(R.id.order_pay_status);
        orderPayWay = (TextView) findViewById(R.id.order_pay_way);
        orderPayTime = findViewById(R.id.order_pay_time);
        orderPayAmount = (TextView) findViewById(R.id.order_pay_amount);
        picinumber = (TextView) findViewById(R.id.picinumber);
        copys = (TextView) findViewById(R.id.copys);
        orderToPay = (TextView) findViewById(R.id.order_to_pay);
        orderCancel = (TextView) findViewById(R.id.order_cancel);
        lookcode = findViewById(R.id.lookcode);
        orderComment = (TextView) findViewById(R.id.order_comment);
        orderRefund = (TextView) findViewById(R.id.order_refund);

        pople_name = findViewById(R.id.pople_name);
        shenfenzheng_num= findViewById(R.id.shenfenzheng_num);
        phone_number= findViewById(R.id.phone_number);
        remark= findViewById(R.id.remark);
    }

    private void initAdapter() {
        // The position indexes the adapter's data, which holds OrderInfoListBean rows set in
        // getOrderDetailInfoSuccess.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailResponse.OrderInfoListBean info = (OrderDetailResponse.OrderInfoListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.order_detail_ticket_ll:
                        LinearLayout ticket_ll = (LinearLayout) view;
                        CheckBox ticket_type = (CheckBox) ticket_ll.findViewById(R.id.order_detail_ticket_type);
                        TextView combo_name = (TextView) ticket_ll.findViewById(R.id.order_detail_combo_name);

                        // Each tap flips the check state by hand. A checked box becomes unchecked,
                        // shows the combo name and gets the ∧ label; an unchecked box becomes
                        // checked and hides it with ∨. After any tap, checked means the combo name
                        // is hidden.
                        if (ticket_type.isChecked()) {
                            ticket_type.setText("套票 \u2227");
                            ticket_type.setChecked(false);
                            combo_name.setVisibility(View.VISIBLE);
                        } else {
                            ticket_type.setText("套票 \u2228");
                            ticket_type.setChecked(true);
                            combo_name.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.real_name_info:
                        // The tapped row goes out under the same "args"/"orderInfo" keys this
                        // screen reads in initData.
                        Intent intent = new Intent(OrderDetailsActivity.this, RealNameInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderInfo", info);
                        intent.putExtra("args", bundle);
                        startActivity(intent);
                        break;
                    case R.id.time_step_info:
                        Intent intent2 = new Intent(OrderDetailsActivity.this, TimeStepActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("orderInfo", info);
                        intent2.putExtra("args", bundle2);
                        startActivity(intent2);
                        break;


                }
            }
        });
    }

    /**
     * 无重复点击
     **/
    private void initClick() {
        // throttleFirst lets the first click in each 3-second window through and drops the rest,
        // so one burst of taps opens one dialog.
        RxView.clicks(orderCancel).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() { // 取消订单
            @Override
            public void call(Void aVoid) {
                DialogUtils.getInstance().showDialog(OrderDetailsActivity.this, "确定取消订单吗", 2);
                // DialogUtils is a shared instance, so this listener replaces any earlier one. The
                // ok button sends the request, then closes the dialog.
                DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public void cancel() {
                        DialogUtils.getInstance().dialogClose();
                    }

                    @Override
                    public void ok() {
                        // The batch number comes from the loaded response, not from the
                        // orderBatchId extra.
                        presenter.cancelOrder(orderDetailResponses.getOrderBatchNO());
                        DialogUtils.getInstance().dialogClose();
                    }
                });
            }
        });
        RxView.clicks(orderRefund).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() { // 退订
            @Override
            public void call(Void aVoid) {
                DialogUtils.getInstance().showDialog(OrderDetailsActivity.this,"确定退订订单吗", 2);
                DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public void cancel() {
                        DialogUtils.getInstance().dialogClose();

                    }

                    @Override
                    public void ok() {
                        // Same flow as cancel; the result arrives in refundOrderSuccess or
                        // refundOrderError.
                        presenter.refundOrder(orderDetailResponses.getOrderBatchNO());
                        DialogUtils.getInstance().dialogClose();
                    }
                });
            }
        });

        RxView.clicks(orderComment).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() { // 评价
            @Override
            public void call(Void aVoid) {
                // The order row this screen was opened with ("args"/"orderInfo") is what the
                // comment screen reads.
                Intent intent = new Intent(OrderDetailsActivity.this, AddCommentActivity.class);
                intent.putExtra("orderInfos", orderInfo);
                startActivity(intent);
            }
        });
        RxView.clicks(orderToPay).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() { // 去支付
            @Override
            public void call(Void aVoid) {
                // The batch id is put into shared static config, where the pay request reads it;
                // the payment screen opens once the order is confirmed payable (orderPaySuccess).
                PublicConfig.orderBatchIdss = orderBatchId;
                presenter.orderPay();
            }
        });
        RxView.clicks(lookcode).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() { // 查看二维码
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(OrderDetailsActivity.this,LookcodeActivity.class);
                // The barcode URL is taken from the loaded response.
                intent.putExtra("barcodeUrl", orderDetailResponses.getBarcodeUrl());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
    }


    @Override
    public void getOrderDetailInfoSuccess(OrderDetailResponse orderDetailResponses) {
        // Stored before anything else because initViewData and the later click handlers read this
        // field.
        this.orderDetailResponses = orderDetailResponses;
        adapter.setDetailResponse(orderDetailResponses);
        List<OrderDetailResponse.OrderInfoListBean> list = orderDetailResponses.getOrderInfoList();
        // A null or empty list leaves the adapter's current rows in place, though
        // setDetailResponse has already been given the new response.
        if (list != null && list.size()>0){
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
        initViewData();
    }

    private void initViewData() {
        orderPayStatus.setText(orderDetailResponses.getOrderPayStatusName());
        orderPayWay.setText(orderDetailResponses.getPaymentTypeName());
        // The pattern matches every four characters that do not end the string and appends a
        // space. For example, "12345678" becomes "1234 5678" and "123456789" becomes "1234 5678
        // 9".
        picinumber.setText(orderDetailResponses.getOrderBatchNO().replaceAll(".{4}(?!$)", "$0 "));
        // Re-set on each load, replacing the previous listener.
        copys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed text, so the grouping spaces stay in; trim only strips
                // leading and trailing whitespace.
                ClipData clip = ClipData.newPlainText("Label",picinumber.getText().toString().trim());
                cmb.setPrimaryClip(clip);
                ToastUtil.shortToast(OrderDetailsActivity.this,"复制成功");

            }
        });
        // Green is applied only when the status name contains "已支付", and nothing here resets it
        // otherwise.
        if (orderDetailResponses.getOrderPayStatusName().contains("已支付")) {
            orderPayWay.setTextColor(getResources().getColor(R.color.order_item_green));
        }
        // TextUtils.isEmpty also covers null, so a missing pay time shows as blank.
        if (TextUtils.isEmpty(orderDetailResponses.getOrderPaytime())){
            orderPayTime.setText("");
        }else {
            orderPayTime.setText(orderDetailResponses.getOrderPaytime());
        }

        // The amount is shown as returned, with only the ¥ prefix added.
        orderPayAmount.setText("¥" + orderDetailResponses.getAcountPayAmount());
        remark.setText(orderDetailResponses.getRemark());
        pople_name.setText(orderDetailResponses.getTackOrderName());
        shenfenzheng_num.setText(orderDetailResponses.getCertificateTypeNo());
        phone_number.setText(orderDetailResponses.getTackOrderPhone());

        // Each flag hides its button only for "N" or "n"; any other value shows it.
        if (orderDetailResponses.getOrderCancelShowFlag().equalsIgnoreCase("N")) {
            orderCancel.setVisibility(View.GONE);
        } else {
            orderCancel.setVisibility(View.VISIBLE);
        }
        if (orderDetailResponses.getOrderBarcodeShowFlag().equalsIgnoreCase("N")) {
            lookcode.setVisibility(View.GONE);
        } else {
            lookcode.setVisibility(View.VISIBLE);
        }
        if (orderDetailResponses.getOrderPayShowFlag().equalsIgnoreCase("N")) {
            orderToPay.setVisibility(View.GONE);
        } else {
            orderToPay.setVisibility(View.VISIBLE);
        }
        if (orderDetailResponses.getOrderCommentShowFlag().equalsIgnoreCase("N")) {
            orderComment.setVisibility(View.GONE);
        } else {
            orderComment.setVisibility(View.VISIBLE);
        }
        if (orderDetailResponses.getOrderReturnShowFlag().equalsIgnoreCase("N")) {
            orderRefund.setVisibility(View.GONE);
        } else {
            orderRefund.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void orderPaySuccess() {
        // This screen finishes so it is not on the back stack behind the payment screen.
        Intent intent = new Intent(OrderDetailsActivity.this,MaketOrderActivity.class);
        // Hands the payment screen the auto time, batch number, id, amount and the whole response.
        intent.putExtra("orderAutoTime", orderDetailResponses.getOrderAutoTime());
        intent.putExtra("orderBatchNO", orderDetailResponses.getOrderBatchNO());
        intent.putExtra("orderBatchId", orderDetailResponses.getOrderBatchId());
        intent.putExtra("actualPayAmout",orderDetailResponses.getAcountPayAmount());
        intent.putExtra("orderDetailResponses", orderDetailResponses);
        startActivity(intent);
        finish();
    }

    @Override
    public void orderPayError(String msg) {
        ToastUtil.shortToast(OrderDetailsActivity.this, msg);
    }


    /**
     * A failed load is not reported; the views keep their layout defaults.
     */
    @Override
    public void getOrderDetailInfoError(String msg) {

    }


    @Override
    public void cancelOrderSuccess() {
        ToastUtil.shortToast(OrderDetailsActivity.this, "取消订单成功");
        // Sets the static flag on AllFragment and posts an OrderdetailsEvent with empty text to
        // AppBus subscribers before popping this screen.
        AllFragment.isFirst = true;
        AppBus.getInstance().post(new OrderdetailsEvent(""));
        SystemManager.get().popRemoveActivity();
    }

    @Override
    public void cancelOrderError(String msg) {
        // Shows the presenter's message and keeps the screen open, so the user can retry.
        ToastUtil.shortToast(OrderDetailsActivity.this, msg);
    }

    @Override
    public void refundOrderSuccess() {
        // Same steps as cancelOrderSuccess, with a refund message.
        ToastUtil.shortToast(OrderDetailsActivity.this, "退订成功");
        AllFragment.isFirst = true;
        AppBus.getInstance().post(new OrderdetailsEvent(""));
        SystemManager.get().popRemoveActivity();
    }

    @Override
    public void refundOrderError(String msg) {
        ToastUtil.shortToast(OrderDetailsActivity.this, msg);
    }



}
