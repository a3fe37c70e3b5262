/*
 * Fetches a list of travel notes and passes the parsed response or the error text to the
 * presenter. The two string arguments are packed into a QueryPlatformRequest, serialized by Gson
 * into a UTF-8 JSON body, and sent through the HttpFactory singleton. A subscriber tied to the
 * fragment's activity carries the listener.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.QueryPlatformRequest;
import com.demo.lijiang.entity.response.TravelsListResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ITouristtravelsModule;
import com.demo.lijiang.presenter.TouristtravelsPresenter;
import com.demo.lijiang.view.fragment.Home.TouristtravelsFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TouristtravelsModule implements ITouristtravelsModule {
    /**
     * Package-private and set only in the constructor; both callbacks go here without null checks.
     */
    TouristtravelsPresenter presenter;
    TouristtravelsFragment fragment;
    public TouristtravelsModule(TouristtravelsPresenter presenter, TouristtravelsFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;

    }

    @Override
    public void queryTravelsLis(String p_web_id, String state) {
        HttpSubscriberOnNextListener<TravelsListResponse> subscriberOnNextListener = new HttpSubscriberOnNextListener<TravelsListResponse>() {
            @Override
            public void onNext(TravelsListResponse result) {
                presenter.queryTravelsListSuccess(result);
            }

            @Override
            public void onError(String e) {
                presenter.queryTravelsListError(e);
            }
        };
        // Arguments go in as p_web_id then state; both are strings, so swapping them compiles but
        // sends a different request.
        QueryPlatformRequest request = new QueryPlatformRequest(p_web_id,state);
        String s = new Gson().toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        // getActivity() is read at call time and is null if the fragment is detached.
        HttpProgressSubscriber subscriber1 = new HttpProgressSubscriber(subscriberOnNextListener,fragment.getActivity(),false);
        HttpFactory.getInstance().queryTravelsLis(subscriber1,requestBody);
    }
}
