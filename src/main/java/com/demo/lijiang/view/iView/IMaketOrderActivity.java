/*
 * Payment-flow callbacks for creating a pay order, cancelling it, a request answered with a
 * wechatResponse, a payment status check and an order-type query. Each success receives its own
 * response type, and the order-type success receives a List. Each failure receives a String
 * message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.MakeorderResponse;
import com.demo.lijiang.entity.response.queryOrderTypeResponse;
import com.demo.lijiang.entity.response.wechatResponse;

import java.util.List;

public interface IMaketOrderActivity {
    void getpayOrderSuccess(MakeorderResponse orderInfo);
    void getpayOrderError(String meg);

    /**
     * Cancellation success carries no data, so the implementer must already hold any order details
     * it needs to update.
     */
    void cancelOrderSuccess();
    void cancelOrderError(String meg);

    void wechatSuccess(wechatResponse wechatResponse);
    void wechatError(String meg);

    void getcheckPayOrderStatusSuccess(CheckpayOrderStatusResponse checkpayOrderStatusResponse);
    void getcheckPayOrderStatusError(String meg);

    void queryOrderTypeSuccess(List<queryOrderTypeResponse> queryOrderTypeResponses);
    void queryOrderTypeError(String meg);
}
