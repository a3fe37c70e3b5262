/*
 * Serves the route details screen with two independent request pairs, an unpaid-order lookup and
 * forwardCollection, each sent to RoutedetailModule with its arguments unchanged. Results come
 * back through the Success and Error methods, which forward the raw response string or error text
 * to RoutedetailsActivity without parsing.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.RoutedetailModule;
import com.demo.lijiang.presenter.iPresenter.IRoutedetailPresenter;
import com.demo.lijiang.view.activity.RoutedetailsActivity;

public class RoutedetailPresenter implements IRoutedetailPresenter {
    RoutedetailModule module;
    RoutedetailsActivity activity;

    public RoutedetailPresenter(RoutedetailsActivity activity) {
        module = new RoutedetailModule(activity, this);
        this.activity = activity;
    }

    @Override
    public void queryUnpaidOrder(String user_id, String token) {
        module.queryUnpaidOrder(user_id, token);
    }

    @Override
    public void queryUnpaidOrderSuccess(String response) {
        activity.queryUnpaidOrderSuccess(response);
    }

    @Override
    public void queryUnpaidOrderError(String error) {
        activity.queryUnpaidOrderError(error);
    }

    @Override
    public void forwardCollection(String user_id, String token, String spid, String name, String url_img, String price, String remark) {
        // All seven values are strings and are passed in the same order; nothing is checked or
        // converted here.
        module.forwardCollection(user_id, token, spid, name, url_img, price, remark);
    }

    @Override
    public void forwardCollectionSuccess(String response) {
        activity.forwardCollectionSuccess(response);
    }

    @Override
    public void forwardCollectionError(String error) {
        activity.forwardCollectionError(error);
    }
}
