/*
 * Serves EnvironmentalActivity with two module calls: loading product details for a location and
 * product, and querying a user's orders with a given order status. Both are handed to
 * EnvironmentalModule. Each outcome is passed unchanged to the activity's matching Success or
 * Error method. The module is created before the activity field is set.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.module.EnvironmentalModule;
import com.demo.lijiang.presenter.iPresenter.IEnvironmentalPresenter;
import com.demo.lijiang.view.activity.EnvironmentalActivity;

import java.util.List;

public class EnvironmentalPresenter implements IEnvironmentalPresenter {
    EnvironmentalActivity activity;
    EnvironmentalModule module;

    public EnvironmentalPresenter(EnvironmentalActivity activity) {
        this.module = new EnvironmentalModule(activity, this);
        this.activity = activity;
    }

    /**
     * These method names start with a capital P, matching the module and activity methods they
     * call.
     */
    @Override
    public void Productdetails(String dotId, String productId, String dotName, String lat, String lng) {
        module.Productdetails(dotId, productId, dotName, lat, lng);
    }

    @Override
    public void ProductdetailsSuccess(List<ProductDetailsResponses> productDetailsResponses) {
        activity.ProductdetailsSuccess(productDetailsResponses);
    }

    @Override
    public void ProductdetailsError(String message) {
        activity.ProductdetailsError(message);
    }

    @Override
    public void queryUnpaidOrder(String userId, String orderStatus) {
        module.queryUnpaidOrder(userId, orderStatus);
    }

    @Override
    public void queryUnpaidOrderSuccess(String message) {
        activity.queryUnpaidOrderSuccess(message);
    }

    @Override
    public void queryUnpaidOrderError(String message) {
        activity.queryUnpaidOrderError(message);
    }
}
