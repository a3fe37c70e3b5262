/*
 * Sends two requests for the route-details screen: a query for an unpaid order and a
 * forward-collection record. Each method packs its string arguments into a request object,
 * serialises it to a JSON body, and posts it through HttpFactory with an HttpProgressSubscriber
 * tied to the activity. The listener returns the server's string reply or error message to the
 * matching presenter callback. The two calls share only the stored activity and presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.forwardCollectionRequest;
import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IRoutedetailModule;
import com.demo.lijiang.presenter.RoutedetailPresenter;
import com.demo.lijiang.view.activity.RoutedetailsActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RoutedetailModule implements IRoutedetailModule {
    RoutedetailsActivity activity;
    RoutedetailPresenter presenter;

    public RoutedetailModule(RoutedetailsActivity activity, RoutedetailPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void queryUnpaidOrder(String userKey,String orderId) {
        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                presenter.queryUnpaidOrderSuccess(data);
            }

            @Override
            public void onError(String msg) {
                presenter.queryUnpaidOrderError(msg);
            }
        };
        // The local variable shares its name with its class; the constructor call still works,
        // because Java resolves the name after new as a type.
        queryUnpaidOrderRequest queryUnpaidOrderRequest =new queryUnpaidOrderRequest(
               userKey,orderId
        );
        // The user key and order id are serialised as given, with no check for null or empty
        // values here.
        RequestBody body= RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(queryUnpaidOrderRequest)
        );
        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber<String>(listener,activity,false),body);
    }

    @Override
    public void forwardCollection(String from_department, String to_department, String dispatchingNumber, String storekeeper, String delivery, String flow_process_name, String flow_day) {
        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                presenter.forwardCollectionSuccess(data);
            }

            @Override
            public void onError(String msg) {
                presenter.forwardCollectionError(msg);
            }
        };
        // The seven arguments go to the constructor in the order received, so callers must keep
        // that order; every value, the day included, is a plain string.
        forwardCollectionRequest forwardCollectionRequest=new forwardCollectionRequest(
                from_department, to_department, dispatchingNumber, storekeeper, delivery, flow_process_name, flow_day
        );
        RequestBody body= RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(forwardCollectionRequest)
        );
        // The string reply goes to forwardCollectionSuccess unparsed, so any reading of its
        // content is left to the presenter.
        HttpFactory.getInstance().forwardCollection(new HttpProgressSubscriber<String>(listener,activity,false),body);
    }
}
