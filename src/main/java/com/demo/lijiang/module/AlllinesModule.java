/*
 * Loads route listings for the all-lines fragment. Route serializes the coordinates, destination,
 * page and type into a JSON body and posts it through the HttpFactory singleton, using a progress
 * subscriber bound to the fragment's activity. The response or error message is then forwarded to
 * the presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.RouteRequests;
import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IAlllinesModule;
import com.demo.lijiang.presenter.AlllinesPresenter;
import com.demo.lijiang.view.fragment.AlllinesFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AlllinesModule implements IAlllinesModule {
    AlllinesFragment fragment;
    AlllinesPresenter presenter;
    public AlllinesModule(AlllinesFragment fragment, AlllinesPresenter presenter){
        this.fragment=fragment;
        this.presenter=presenter;
    }

    @Override
    public void Route(String lon,String lat,String to, String page,String type) {
        HttpSubscriberOnNextListener <RouteResponse>listener=new HttpSubscriberOnNextListener<RouteResponse>() {
            @Override
            public void onNext(RouteResponse response) {
                presenter.RouteSuccess(response);
            }

            @Override
            public void onError(String s) {
                presenter.RouteError(s);
            }
        };
        // The arguments are passed to RouteRequests by position, so swapping lon and lat here
        // would send swapped coordinates.
        RouteRequests request=new RouteRequests(lon,lat,to,page,type);
        String s=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().Route(new HttpProgressSubscriber<RouteResponse>(listener,fragment.getActivity(),false),body);
    }
}
