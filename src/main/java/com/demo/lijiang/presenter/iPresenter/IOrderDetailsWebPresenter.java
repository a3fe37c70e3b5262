/*
 * Declares the order-management operations: order lookup, cancel, refund, batch-order lookup by
 * phone, two order-list queries, a customer-order query and an examine call. Each request is
 * followed by a success callback with its result and an error callback with a message. Cancel and
 * refund successes carry no data.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.entity.response.OrderManagerResponse;
import com.demo.lijiang.entity.response.QueryCusOrderResponse;
import com.demo.lijiang.entity.response.findBatchOrderResponse;

public interface IOrderDetailsWebPresenter {
    void orderManager(String orderNo);
    void orderManagerSuccess(OrderManagerResponse data);
    void orderManagerError(String msg);

    void cancelOrder(String orderNo);
    void cancelOrderSuccess();
    void cancelOrderError(String msg);

    void refundOrder(String orderNo);
    void refundOrderSuccess();
    void refundOrderError(String msg);

    void findBatchOrder(String phone);
    void findBatchOrderSuccess(findBatchOrderResponse data);
    void findBatchOrderError(String msg);

    void getOrderInfo(String type,String status,String offset);
    void getOrderInfoSuccess(OrderInfoResponse data);
    void getOrderInfoError(String msg);
    /**
     * Same parameters as getOrderInfo but separate callbacks, so the results of the two list
     * queries arrive in different methods and never mix.
     */
    void getOrderInfo1(String type,String status,String offset);
    void getOrderInfoSuccess1(OrderInfoResponse data);
    void getOrderInfoError1(String msg);

    void queryCusOrder(String orderNo);
    void queryCusOrderSuccess(QueryCusOrderResponse data);
    void queryCusOrderError(String msg);

    void examine(String status,String offset);
    void examineSuccess(String value);
    void examineError(String msg);
}
