/*
 * Serves FinddeliciousActivity with two module calls: loading product details for a location and
 * product, and forwarding a collection request built as a HotelWebRequest. FinddeliciousModule
 * does the work, and each Success or Error method passes its value unchanged to the activity. The
 * module is constructed before the activity field is assigned, so the callbacks depend on that
 * field being set before results come back.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.HotelWebRequest;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.module.FinddeliciousModule;
import com.demo.lijiang.presenter.iPresenter.IFinddeliciousPresenter;
import com.demo.lijiang.view.activity.FinddeliciousActivity;

import java.util.List;

public class FinddeliciousPresenter implements IFinddeliciousPresenter {
    FinddeliciousActivity activity;
    FinddeliciousModule module;

    public FinddeliciousPresenter(FinddeliciousActivity activity) {
        this.module = new FinddeliciousModule(activity, this);
        this.activity = activity;
    }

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

    /**
     * The HotelWebRequest is passed as is; this presenter adds nothing to it.
     */
    @Override
    public void forwardCollection(HotelWebRequest map) {
        module.forwardCollection(map);
    }

    @Override
    public void forwardCollectionSuccess(String message) {
        activity.forwardCollectionSuccess(message);
    }

    @Override
    public void forwardCollectionError(String message) {
        activity.forwardCollectionError(message);
    }
}
