/*
 * Declares the payment-side operations for an order. They are fetching pay data by cart types and
 * route order number, checking pay status with order number, total and type, querying order type,
 * the wechat request and cancellation. Each is followed by a success callback with its result
 * object and an error callback with a message string; cancelOrderSuccess alone carries no data.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.MakeorderResponse;
import com.demo.lijiang.entity.response.queryOrderTypeResponse;
import com.demo.lijiang.entity.response.wechatResponse;

import java.util.List;

public interface IMaketOrderPresent {
    void getpayOrder(String carttypes, String routeOrderNo);
    void getpayOrderSuccess(MakeorderResponse response);
    void getpayOrderError(String msg);


    void getcheckPayOrderStatus(String orderNumber,String totalMoney,String type);
    void getcheckPayOrderStatusSuccess(CheckpayOrderStatusResponse response);
    void getcheckPayOrderStatusError(String msg);

    void queryOrderType(String orderNo);
    void queryOrderTypeSuccess(List<queryOrderTypeResponse> data);
    void queryOrderTypeError(String msg);

    void wechat(String orderNo);
    void wechatSuccess(wechatResponse data);
    void wechatError(String msg);

    void cancelOrder(String orderNo);
    void cancelOrderSuccess();
    void cancelOrderError(String msg);


}
