/*
 * Callbacks for a pending-order screen, in success and error pairs: fetching the order, cancelling
 * it, querying order types, a WeChat step and checking payment status.
 */
package com.demo.lijiang.view.ciView;

import com.demo.lijiang.entity.cresponse.WaitpayforResponse;
import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.queryOrderTypeResponse;

import java.util.List;

public interface IWaitPayforActivity {

    void getpayOrderSuccess(WaitpayforResponse response);
    void getpayOrderError(String message);

    /**
     * Cancel success passes nothing, while every other success returns data or a message.
     */
    void cancelOrderSuccess();
    void cancelOrderError(String message);

    void queryOrderTypeSuccess(List<queryOrderTypeResponse> queryOrderTypeList);
    void queryOrderTypeError(String message);

    void wechatSuccess(String message);
    void wechatError(String message);

    void getcheckPayOrderStatusSuccess(CheckpayOrderStatusResponse response);
    void getcheckPayOrderStatusError(String message);

}
