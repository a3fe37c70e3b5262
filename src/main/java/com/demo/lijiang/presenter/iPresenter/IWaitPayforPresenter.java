/*
 * Declares pending payment requests: paying an order, checking payment status, listing order
 * types, cancelling an order and a wechas call, each with callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.cresponse.WaitpayforResponse;
import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.queryOrderTypeResponse;

import java.util.List;

public interface IWaitPayforPresenter {



    void payOrder(String token,String orderNum);
    void getpayOrderSuccess(WaitpayforResponse result);
    void getpayOrderError(String result);



    void PayOrderStatus(String token,String status,String pictureBig);
    void getcheckPayOrderStatusSuccess(CheckpayOrderStatusResponse result);
    void getcheckPayOrderStatusError(String result);



    void queryOrderType(String token);
    void queryOrderTypeSuccess(List<queryOrderTypeResponse> result);
    void queryOrderTypeError(String result);




    /**
     * Takes only a token and its success carries no data.
     */
    void cancelOrder(String token);
    void cancelOrderSuccess();
    void cancelOrderError(String result);





    /**
     * The request is named wechas while its callbacks use the prefix wechat.
     */
    void wechas(String id);
    void wechatSuccess(String result);
    void wechatError(String result);








}
