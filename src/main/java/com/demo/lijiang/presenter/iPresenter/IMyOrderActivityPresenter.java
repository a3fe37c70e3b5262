/*
 * Declares customer-service info and order-list requests with their callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.OrderInfoResponse;

public interface IMyOrderActivityPresenter {
    void getCustomServer();
    void getCustomServerSuccess(CustomerServerInfoResponse data);
    void getCustomServerError();
    /**
     * Parameter order is status, type, offset, whereas IOrderDetailsWebPresenter.getOrderInfo
     * takes type first.
     */
    void getOrderInfo(String status,String type,String offset);
    void getOrderInfoSuccess(OrderInfoResponse data);
    void getOrderInfoError(String msg);
}
