/*
 * Fetches platform data for the home platform fragment. queryPlatform serializes type and
 * platformId into a JSON body, sends it through HttpFactory with a progress subscriber bound to
 * the fragment's activity, and forwards the response or error text to the presenter unchanged.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.QueryPlatformRequest;
import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IPlatformModule;
import com.demo.lijiang.presenter.PlatformPresenter;
import com.demo.lijiang.view.fragment.Home.PlatformFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PlatformModule implements IPlatformModule {
    PlatformPresenter presenter;
    PlatformFragment fragment;
    public PlatformModule(PlatformPresenter presenter, PlatformFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public void queryPlatform(String type,String platformId) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<PlatformResponse>() {
            @Override
            public void onNext(PlatformResponse response) {
                presenter.queryPlatformSuccess(response);
            }

            @Override
            public void onError(String error) {
                presenter.queryPlatformError(error);
            }
        };
        // Both arguments go into the request as given; nothing here checks them for null or empty
        // values, and fragment.getActivity() below requires the fragment to be attached.
        QueryPlatformRequest request = new QueryPlatformRequest(type,platformId);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        HttpFactory.getInstance().queryPlatform(new HttpProgressSubscriber<>(listener,fragment.getActivity(),false),body);
    }
}
