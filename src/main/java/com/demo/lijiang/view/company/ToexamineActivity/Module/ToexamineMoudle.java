/*
 * Turns presenter calls into asynchronous HTTP requests and routes each outcome back to the
 * presenter. Each method builds a listener whose onNext forwards the typed result and whose
 * onError forwards the error text. It wraps that listener in an HttpProgressSubscriber bound to
 * the activity and hands it to the HttpFactory singleton. Requests with parameters are serialised
 * to JSON with Gson and also stored in the static PublicConfig.jsons before sending, so that field
 * holds the body of whichever request was built most recently, here or in findVerifyModule.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Module;

import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.StockVerifyResponse;
import com.demo.lijiang.entity.response.queryBusinesResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.ToexamineActivity.Presenter.ToexaminePresenter;
import com.demo.lijiang.view.company.ToexamineActivity.Request.BusinessSelectRequest;
import com.demo.lijiang.view.company.ToexamineActivity.Request.ToexamineRequest;
import com.demo.lijiang.view.company.ToexamineActivity.ToexamineActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ToexamineMoudle implements IToexamineMoudle {
    /**
     * Receives every success and error callback; set once in the constructor and never reassigned.
     */
    ToexaminePresenter presenter;
    /**
     * Passed to each HttpProgressSubscriber together with the listener.
     */
    ToexamineActivity activity;
    public ToexamineMoudle( ToexaminePresenter presenter, ToexamineActivity activity) {
        this.presenter=presenter;
        this.activity=activity;
    }

    @Override
    public void StockVerify(ToexamineRequest request) {
        // The variable is raw-typed; the generic type on the anonymous class decides which
        // response type onNext receives.
        HttpSubscriberOnNextListener subscriberOnNextListener=new HttpSubscriberOnNextListener<StockVerifyResponse>() {
            @Override
            public void onNext(StockVerifyResponse response) {
                presenter.StockVerifySuccess(response);
            }

            @Override
            public void onError(String value) {
                presenter.StockVerifyError(value);
            }
        };
        Gson gson=new Gson();
        String aa=gson.toJson(request);
        // Overwrites the shared static copy of the latest request body; a later request from
        // either module replaces it.
        PublicConfig.jsons=aa;
        // The body is exactly the JSON string just stored, sent with a UTF-8 JSON media type.
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), aa);
        HttpFactory.getInstance().StockVerify(new  HttpProgressSubscriber(
                subscriberOnNextListener,activity,false),body);
    }

    @Override
    public void queryBusiness() {
        // No body is built for this call: the list request takes no parameters.
        HttpSubscriberOnNextListener subscriberOnNextListener=new HttpSubscriberOnNextListener<List<queryBusinesResponse>>() {
            @Override
            public void onNext(List<queryBusinesResponse> response) {
                presenter.queryBusinessSuccess(response);
            }

            @Override
            public void onError(String value) {
                presenter.queryBusinessError(value);
            }
        };
        HttpFactory.getInstance().queryBusiness(new  HttpProgressSubscriber(
                subscriberOnNextListener,activity,false));
    }

    @Override
    public void BusinessSelect(String mark) {
        HttpSubscriberOnNextListener subscriberOnNextListener=new HttpSubscriberOnNextListener<List<queryBusinesResponse>>() {
            @Override
            public void onNext(List<queryBusinesResponse> response) {
                presenter.BusinessSelectSuccess(response);
            }

            @Override
            public void onError(String value) {
                presenter.BusinessSelectsError(value);
            }
        };
        // The single mark value is wrapped in a request object, so Gson sends it as a JSON object
        // rather than a bare string.
        BusinessSelectRequest selectRequest=new BusinessSelectRequest(mark);
        Gson gson=new Gson();
        String aa=gson.toJson(selectRequest);
        PublicConfig.jsons=aa;
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), aa);
        HttpFactory.getInstance().BusinessSelect(new  HttpProgressSubscriber(
                subscriberOnNextListener,activity,false),body);
    }

    @Override
    public void StockTypeSelect() {
        // The element type is the same as in queryBusiness and BusinessSelect, but the result goes
        // to the StockTypeSelect callbacks.
        HttpSubscriberOnNextListener subscriberOnNextListener=new HttpSubscriberOnNextListener<List<queryBusinesResponse>>() {
            @Override
            public void onNext(List<queryBusinesResponse> response) {
                presenter.StockTypeSelectSuccess(response);
            }

            @Override
            public void onError(String value) {
                presenter.StockTypeSelectError(value);
            }
        };
        HttpFactory.getInstance().StockTypeSelect(new  HttpProgressSubscriber(
                subscriberOnNextListener,activity,false));
    }
}
