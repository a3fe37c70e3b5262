/*
 * Backs the quick-ticket screen in two steps. fastTicket looks up ticket options between a start
 * and an end station, and fastOrderCheck submits a list of chosen tickets for checking. Each call
 * turns its input into JSON with Gson, stores it in PublicConfig.jsons and posts it as a UTF-8
 * JSON body through HttpFactory. The list result or error message then goes to
 * FastTicketPresenter.
 */
package com.demo.lijiang.cmodule;

import com.demo.lijiang.cmodule.ICmodule.IFastTicketModule;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.cpresenter.FastTicketPresenter;
import com.demo.lijiang.entity.crequest.FastTicketRequest;
import com.demo.lijiang.entity.cresponse.fastTicketResponse;
import com.demo.lijiang.entity.cresponse.rightCheckResponse;
import com.demo.lijiang.entity.request.FastTicketss;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.cactivity.FastTicketActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FastTicketModule implements IFastTicketModule {
    FastTicketPresenter presenter;
    FastTicketActivity activity;

    /**
     * Takes the activity first and the presenter second, unlike CLoginModule's (presenter,
     * activity) order; FuDianModule uses this same order.
     */
    public FastTicketModule(FastTicketActivity activity, FastTicketPresenter presenter) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void fastTicket(String startStation, String endStation) {
        HttpSubscriberOnNextListener<List<fastTicketResponse>> listHttpSubscriberOnNextListener = new HttpSubscriberOnNextListener<List<fastTicketResponse>>() {
            @Override
            public void onNext(List<fastTicketResponse> response) {
                // The list goes to the presenter without a null or empty check, unlike
                // CHomePageModule's banner call.
                presenter.fastTicketSuccess(response);
            }

            @Override
            public void onError(String message) {
                presenter.fastTicketError(message);
            }
        };
        FastTicketRequest fastTicketRequest = new FastTicketRequest(startStation, endStation);
        Gson gson = new Gson();
        PublicConfig.jsons = gson.toJson(fastTicketRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), PublicConfig.jsons);
        HttpFactory.getInstance().fastTicket(new HttpProgressSubscriber<>(listHttpSubscriberOnNextListener, activity, false), body);
    }

    @Override
    public void fastOrderCheck(List<FastTicketss> fastTicketssList) {
        HttpSubscriberOnNextListener<List<rightCheckResponse>> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<List<rightCheckResponse>>() {
            @Override
            public void onNext(List<rightCheckResponse> rightCheckResponse) {
                presenter.fastOrderCheckSuccess(rightCheckResponse);
            }

            @Override
            public void onError(String message) {
                presenter.fastOrderCheckError(message);
            }
        };
        Gson gson = new Gson();
        // The list itself is serialised, so the body is a JSON array: an empty list sends [] and a
        // null list sends null.
        PublicConfig.jsons = gson.toJson(fastTicketssList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), PublicConfig.jsons);
        HttpFactory.getInstance().fastOrderCheck(new HttpProgressSubscriber<>(httpSubscriberOnNextListener, activity, false), body);
    }
}
