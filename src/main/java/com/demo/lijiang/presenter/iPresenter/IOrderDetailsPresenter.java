/*
 * Declares order detail, cancel, pay and refund operations with success and error callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.OrderDetailResponse;

public interface IOrderDetailsPresenter {
    void getOrderDetailInfo(String orderNo);
    void getOrderDetailInfoSuccess(OrderDetailResponse data);
    void getOrderDetailInfoError(String msg);

    void cancelOrder(String orderNo);
    void cancelOrderSuccess();
    void cancelOrderError(String msg);

    /**
     * Takes no order number and its success callback no data, so which order is paid is not passed
     * through this interface.
     */
    void orderPay();
    void orderPaySuccess();
    void orderPayError(String msg);

    void refundOrder(String orderNo);
    void refundOrderSuccess();
    void refundOrderError(String msg);
}
