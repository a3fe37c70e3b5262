/*
 * Declares callbacks, in success/error pairs, for paying, cancelling and refunding an order and
 * for loading its details; errors carry a message string.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.OrderDetailResponse;

public interface IOrderDetailsActivity {
    void orderPaySuccess();
    void orderPayError(String error);
    void cancelOrderSuccess();
    void cancelOrderError(String error);
    void refundOrderSuccess();
    void refundOrderError(String error);

    void getOrderDetailInfoSuccess(OrderDetailResponse response);
    void getOrderDetailInfoError(String error);
}
