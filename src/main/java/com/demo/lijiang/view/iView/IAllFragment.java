/*
 * Callback contract for order screens. Each request has a success method and an error method. The
 * success method receives a parsed response, a String or nothing. The error method receives a
 * String message. An implementer must supply every pair, so each new operation added here obliges
 * all implementing views to handle both outcomes.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.entity.response.OrderManagerResponse;
import com.demo.lijiang.entity.response.QueryCusOrderResponse;
import com.demo.lijiang.entity.response.findBatchOrderResponse;

public interface IAllFragment {
    void getOrderSuccess(OrderInfoResponse orderInfo);
    void getOrderError(String meg);

    /**
     * A second order-fetch pair with the same parameter types as the first, so two separate
     * fetches can be told apart by which method is invoked.
     */
    void getOrderSuccess1(OrderInfoResponse orderInfo);
    void getOrderError1(String meg);

    void cancelOrderError(String meg);
    void cancelOrderSuccess();

    void refundOrderError(String meg);
    void refundOrderSuccess();

    void orderManagerSuccess(OrderManagerResponse response);
    void orderManagerError(String meg);

    void findBatchOrderError(String meg);
    void findBatchOrderSuccess(findBatchOrderResponse response);

    void queryCusOrderSuccess(QueryCusOrderResponse queryCusOrderResponse);
    void queryCusOrderError(String meg);

    void examineSuccess(String success);
    void examineError(String meg);
}
