/*
 * Sits between ToexamineActivity and ToexamineMoudle. Request methods delegate straight to the
 * model, and every success or error callback is passed unchanged to the same-named activity
 * method. It holds no state beyond the two references and does no filtering or transformation.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Presenter;

import com.demo.lijiang.entity.response.StockVerifyResponse;
import com.demo.lijiang.entity.response.queryBusinesResponse;
import com.demo.lijiang.view.company.ToexamineActivity.Module.ToexamineMoudle;
import com.demo.lijiang.view.company.ToexamineActivity.Request.ToexamineRequest;
import com.demo.lijiang.view.company.ToexamineActivity.ToexamineActivity;

import java.util.List;

public class ToexaminePresenter implements IToexaminePresenter {
    ToexamineActivity activity;
    ToexamineMoudle moudle;

    /**
     * Creates its own model and hands it this presenter, so callbacks return here; the activity
     * must declare every callback method forwarded below.
     */
    public ToexaminePresenter(ToexamineActivity activity) {
        this.activity=activity;
        moudle=new ToexamineMoudle(this,activity);
    }

    @Override
    public void StockVerify(ToexamineRequest request) {
        moudle.StockVerify(request);
    }

    @Override
    public void StockVerifySuccess(StockVerifyResponse response) {
        activity.StockVerifySuccess(response);
    }

    @Override
    public void StockVerifyError(String value) {
        activity.StockVerifyError(value);
    }

    @Override
    public void queryBusiness() {
        moudle.queryBusiness();
    }

    @Override
    public void queryBusinessSuccess(List<queryBusinesResponse> permitsResponses) {
        activity.queryBusinessSuccess(permitsResponses);
    }

    @Override
    public void queryBusinessError(String value) {
        activity.queryBusinessError(value);
    }

    @Override
    public void BusinessSelect(String mark) {
        // mark is passed through untouched; the model puts it into the request body.
        moudle.BusinessSelect(mark);
    }

    @Override
    public void BusinessSelectSuccess(List<queryBusinesResponse> permitsResponses) {
        activity.BusinessSelectSuccess(permitsResponses);
    }

    @Override
    public void BusinessSelectsError(String value) {
        activity.BusinessSelectsError(value);
    }

    @Override
    public void StockTypeSelect() {
        moudle.StockTypeSelect();
    }

    @Override
    public void StockTypeSelectSuccess(List<queryBusinesResponse> permitsResponses) {
        activity.StockTypeSelectSuccess(permitsResponses);
    }

    @Override
    public void StockTypeSelectError(String value) {
        activity.StockTypeSelectError(value);
    }
}
