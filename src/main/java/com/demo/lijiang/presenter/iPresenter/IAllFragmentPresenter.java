/*
 * Declares six order operations: queryCusOrder, examine, cancelOrder, refundOrder, getOrderInfo
 * and getOrderInfo1. Each request method is paired by name with a success method and with an error
 * method that takes a String message. getOrderInfo and getOrderInfo1 have identical parameters and
 * response type and differ only in name, so their results reach separate callbacks. Nothing in the
 * interface ties the methods together or fixes a call order.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.entity.response.QueryCusOrderResponse;

public interface IAllFragmentPresenter {
    void queryCusOrderSuccess(QueryCusOrderResponse response);

    void queryCusOrderError(String msg);

    void queryCusOrder(String userId);

    void examineSuccess(String msg);

    void examineError(String msg);

    void examine(String userId, String orderId);

    void cancelOrderSuccess();

    void cancelOrderError(String msg);

    void cancelOrder(String orderId);

    void refundOrderSuccess();

    void refundOrderError(String msg);

    void refundOrder(String orderId);

    void getOrderInfoSuccess(OrderInfoResponse response);

    void getOrderInfoError(String msg);

    void getOrderInfo(String orderId, String userId, String groupId);


    void getOrderInfoSuccess1(OrderInfoResponse response);

    void getOrderInfoError1(String msg);

    void getOrderInfo1(String orderId, String userId, String groupId);
}
