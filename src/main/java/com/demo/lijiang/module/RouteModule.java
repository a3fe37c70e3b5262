/*
 * Fetches route data for a customer route on a given date and channel, then passes it to the
 * presenter. Route packs its four string arguments into one request, serialises it to JSON and
 * sends it through HttpFactory. The listener hands the parsed RouteResponse or the error message
 * to the presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.RouteRequest;
import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IRouteModule;
import com.demo.lijiang.presenter.RoutePresenter;
import com.demo.lijiang.view.activity.RouteActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RouteModule implements IRouteModule {
    RouteActivity activity;
    RoutePresenter presenter;

    public RouteModule(RouteActivity activity, RoutePresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void Route(String customerId, String customerRouteId, String routeDate, String channelType) {
        HttpSubscriberOnNextListener<RouteResponse> listener=new HttpSubscriberOnNextListener<RouteResponse>() {
            @Override
            public void onNext(RouteResponse data) {
                presenter.RouteSuccess(data);
            }

            @Override
            public void onError(String msg) {
                presenter.RouteError(msg);
            }
        };
        // All four values, including the date, travel as the caller's strings; nothing is checked
        // or formatted here, so their format is up to the caller.
        RouteRequest routeRequest=new RouteRequest(
                customerId,customerRouteId,routeDate,channelType
        );
        RequestBody body= RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(routeRequest)
        );
        // The reply is typed as RouteResponse, so the subscriber gets the parsed object, not raw
        // text.
        HttpFactory.getInstance().Route(new HttpProgressSubscriber<RouteResponse>(listener,activity,false),body);
    }
}
