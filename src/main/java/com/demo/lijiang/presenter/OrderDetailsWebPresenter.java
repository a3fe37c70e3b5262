/*
 * Serves the web order details activity by forwarding seven requests to a module: paged order
 * info, a customer order query, cancelling, refunding, order management by id, examining an order
 * with a state, and finding a batch order by name. Each request has a Success and an Error method
 * that pass the result or message to the matching method on the activity. The module is given this
 * presenter at construction so it can report back.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.entity.response.OrderManagerResponse;
import com.demo.lijiang.entity.response.QueryCusOrderResponse;
import com.demo.lijiang.entity.response.findBatchOrderResponse;
import com.demo.lijiang.module.OrderDetailModule;
import com.demo.lijiang.presenter.iPresenter.IOrderDetailsWebPresenter;
import com.demo.lijiang.view.activity.OrderDetailsWebActivity;

public class OrderDetailsWebPresenter implements IOrderDetailsWebPresenter {

    OrderDetailsWebActivity activity;
    OrderDetailModule module;

    public OrderDetailsWebPresenter(OrderDetailsWebActivity activity){
        this.activity = activity;
        // Uses OrderDetailModule, not the OrderDetailsModule used by the order details presenter.
        module = new OrderDetailModule(activity,this);
    }

    @Override
    public void getOrderInfo1(String accessToken, String currentPage, String pageSize) {

    }

    @Override
    public void getOrderInfoError1(String msg) {

    }

    @Override
    public void getOrderInfoSuccess1(OrderInfoResponse response) {

    }

    @Override
    public void getOrderInfo(String accessToken, String currentPage, String pageSize) {
        module.getOrderInfo(accessToken,currentPage,pageSize);
    }

    @Override
    public void getOrderInfoSuccess(OrderInfoResponse response) {
        // Maps onto the activity's getOrderSuccess, not a method named getOrderInfoSuccess.
        activity.getOrderSuccess(response);
    }

    @Override
    public void getOrderInfoError(String msg) {
        activity.getOrderError(msg);
    }

    @Override
    public void queryCusOrder(String accessToken) {
        module.queryCusOrder(accessToken);
    }

    @Override
    public void queryCusOrderSuccess(QueryCusOrderResponse response) {
        activity.queryCusOrderSuccess(response);
    }

    @Override
    public void queryCusOrderError(String msg) {
        activity.queryCusOrderError(msg);
    }

    @Override
    public void cancelOrder(String id) {
        module.cancelOrder(id);
    }

    @Override
    public void cancelOrderSuccess() {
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
    public void orderManager(String order_id) {
        module.orderManager(order_id);
    }

    @Override
    public void orderManagerSuccess(OrderManagerResponse response) {
        activity.orderManagerSuccess(response);
    }

    @Override
    public void orderManagerError(String msg) {
        activity.orderManagerError(msg);
    }

    @Override
    public void examine(String order_id, String state) {
        // state is a plain string passed unchanged, and which values are accepted is not checked
        // here.
        module.examine(order_id, state);
    }

    /**
     * For examine the error callback is declared before the success one, but both only forward to
     * the activity.
     */
    @Override
    public void examineError(String msg) {
        activity.examineError(msg);
    }

    @Override
    public void examineSuccess(String data) {
        activity.examineSuccess(data);
    }

    @Override
    public void findBatchOrder(String order_name) {
        // The batch is looked up here by order_name, while the receipt presenter passes an
        // orderBatchNo to its own findBatchOrder.
        module.findBatchOrder(order_name);
    }

    @Override
    public void findBatchOrderSuccess(findBatchOrderResponse response) {
        activity.findBatchOrderSuccess(response);
    }

    @Override
    public void findBatchOrderError(String msg) {
        activity.findBatchOrderError(msg);
    }

}
