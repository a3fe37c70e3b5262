/*
 * Forwards a route query (input, token, from, to) from RouteActivity to RouteModule and passes the
 * RouteResponse or error string back to the activity unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.module.RouteModule;
import com.demo.lijiang.presenter.iPresenter.IRoutePresenter;
import com.demo.lijiang.view.activity.RouteActivity;

public class RoutePresenter implements IRoutePresenter {
    RouteModule module;
    RouteActivity activity;

    public RoutePresenter(RouteActivity activity) {
        // The module is built before the activity field is assigned; nothing in this constructor
        // reads that field.
        module = new RouteModule(activity, this);
        this.activity = activity;
    }

    @Override
    public void Route(String input, String token, String from, String to) {
        module.Route(input, token, from, to);
    }

    @Override
    public void RouteSuccess(RouteResponse response) {
        activity.RouteSuccess(response);
    }

    @Override
    public void RouteError(String error) {
        activity.RouteError(error);
    }
}
