/*
 * Declares a seven-string forwardCollection request and an unpaid-order check, each with a success
 * callback carrying a string and an error callback carrying a message.
 */
package com.demo.lijiang.presenter.iPresenter;

public interface IRoutedetailPresenter {
    void forwardCollection(String type, String Value, String loginId, String equipmentId, String Column, String number, String driverType);
    void forwardCollectionSuccess(String data);
    void forwardCollectionError(String msg);

    void queryUnpaidOrder(String phone,String type);///查询是否有未支付订单
    void queryUnpaidOrderSuccess(String data);
    void queryUnpaidOrderError(String msg);

}
