/*
 * Carries four order actions from the details activity to a module: fetching details by order id,
 * cancelling, refunding and paying. Each action has a Success and an Error callback that forward
 * to the matching method on the same activity. The presenter holds no order state, and its only
 * fields are the activity and module references set in the constructor.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.OrderDetailResponse;
import com.demo.lijiang.module.OrderDetailsModule;
import com.demo.lijiang.presenter.iPresenter.IOrderDetailsPresenter;
import com.demo.lijiang.view.activity.OrderDetailsActivity;

/**
 * Connects the order details screen with its module: detail lookup, paying, cancelling and refunding.
 */
public class OrderDetailsPresenter implements IOrderDetailsPresenter {

    private OrderDetailsActivity activity;
    private OrderDetailsModule module;

    public OrderDetailsPresenter(OrderDetailsActivity activity){
        this.activity = activity;
        module = new OrderDetailsModule(activity,this);
    }

    @Override
    public void getOrderDetailInfo(String order_id) {
        module.getOrderDetailInfo(order_id);
    }

    @Override
    public void getOrderDetailInfoSuccess(OrderDetailResponse response) {
        activity.getOrderDetailInfoSuccess(response);
    }

    @Override
    public void getOrderDetailInfoError(String msg) {
        activity.getOrderDetailInfoError(msg);
    }

    @Override
    public void cancelOrder(String id) {
        module.cancelOrder(id);
    }

    @Override
    public void cancelOrderSuccess() {
        // Success carries no data, only the fact that the call succeeded.
        activity.cancelOrderSuccess();
    }

    @Override
    public void cancelOrderError(String msg) {
        activity.cancelOrderError(msg);
    }

    @Override
    public void refundOrder(String id) {
        module.refundOrder(id);
    }

    @Override
    public void refundOrderSuccess() {
        activity.refundOrderSuccess();
    }

    @Override
    public void refundOrderError(String msg) {
        activity.refundOrderError(msg);
    }

    @Override
    public void orderPay() {
        // Unlike cancel and refund, this takes no order id, so which order is paid is not decided
        // here.
        module.orderPay();
    }

    @Override
    public void orderPaySuccess() {
        activity.orderPaySuccess();
    }

    @Override
    public void orderPayError(String msg) {
        activity.orderPayError(msg);
    }
}
