/*
 * Pairs each of the four review-screen requests with a success and an error callback. The request
 * method starts the call; the model later calls the success method with the parsed result or the
 * error method with a message.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Presenter;

import com.demo.lijiang.entity.response.StockVerifyResponse;
import com.demo.lijiang.entity.response.queryBusinesResponse;
import com.demo.lijiang.view.company.ToexamineActivity.Request.ToexamineRequest;

import java.util.List;

public interface IToexaminePresenter {
    void StockVerify(ToexamineRequest request);
    void StockVerifySuccess(StockVerifyResponse response);
    void StockVerifyError(String value);

    void queryBusiness();
    /**
     * The three list requests all deliver the same element type, queryBusinesResponse.
     */
    void queryBusinessSuccess(List<queryBusinesResponse> permitsResponses);
    void queryBusinessError(String value);

    void BusinessSelect(String mark);
    void BusinessSelectSuccess(List<queryBusinesResponse> permitsResponses);
    void BusinessSelectsError(String value);

    void StockTypeSelect();
    void StockTypeSelectSuccess(List<queryBusinesResponse> permitsResponses);
    void StockTypeSelectError(String value);
}
