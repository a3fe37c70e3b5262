/*
 * Sends four kinds of JSON requests through the shared HttpFactory instance and hands each result
 * back to the presenter given at construction. Every public method follows the same path: it
 * builds an anonymous listener that routes onNext to the presenter's matching success method and
 * onError to its error method, turns a request object into JSON with Gson, wraps that text in an
 * OkHttp body, and passes the body with a progress subscriber to one HttpFactory method. The
 * fragment is kept only to supply its activity to each subscriber. No other state is shared
 * between calls.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.cancelGovGoodsRequest;
import com.demo.lijiang.entity.request.govGoodsRequest;
import com.demo.lijiang.entity.request.queryGovTopicDRequest;
import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ImyFabuModule;
import com.demo.lijiang.presenter.myFabuPresenter;
import com.demo.lijiang.view.fragment.PartyMember.myFabuFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class myFabuModule implements ImyFabuModule {

    /**
     * Receives every success and error callback. It is set once by the constructor and never
     * null-checked, so a null presenter only shows up as an exception when a listener calls into
     * it.
     */
    myFabuPresenter presenter;
    /**
     * Read through getActivity each time a request is built, so each subscriber gets the activity
     * the fragment is attached to at that moment, not at construction.
     */
    myFabuFragment fragment;

    public myFabuModule(myFabuFragment fragment,myFabuPresenter presenter) {
        this.fragment=fragment;
        this.presenter=presenter;
    }

    @Override
    public void queryGovTopic(String id, String length, String offset) {

        // Typed as queryGovTopicResponse, while the other three listeners take a plain String.
        HttpSubscriberOnNextListener<queryGovTopicResponse> listener=new HttpSubscriberOnNextListener<queryGovTopicResponse>() {

            @Override
            public void onNext(queryGovTopicResponse entity) {

                presenter.queryGovTopicSuccess(entity);
            }

            @Override
            public void onError(String error) {

                presenter.queryGovTopicError(error);

            }

        };
        // The three strings go into the request unchanged; length and offset are not parsed or
        // range-checked here.
        queryGovTopicDRequest request=new queryGovTopicDRequest(id,length,offset);
        String reep=new Gson().toJson(request);
        // The body is labelled as UTF-8 JSON; the same media type string is used for all four
        // requests.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),reep);
        HttpFactory.getInstance().queryGovDTopic(new HttpProgressSubscriber<>(listener, fragment.getActivity(),false),body);

    }

    @Override
    public void govGoods(long moId, long dangdId) {

        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String entity) {

                presenter.govGoodsSuccess(entity);

            }

            @Override
            public void onError(String error) {
                presenter.govGoodsError(error);
            }
        };

        govGoodsRequest request=new govGoodsRequest(moId,dangdId);
        String reep=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),reep);
        HttpFactory.getInstance().govGoods(new HttpProgressSubscriber<>(listener, fragment.getActivity(),false),body);

    }

    @Override
    public void cancelGovGoods(long dangdId) {
        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String entity) {
                presenter.cancelGovGoodsSuccess(entity);
            }

            @Override
            public void onError(String error) {
                presenter.cancelGovGoodsError(error);
            }
        };
        cancelGovGoodsRequest request=new cancelGovGoodsRequest(dangdId);
        String reep=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),reep);
        HttpFactory.getInstance().cancelGovGoods(new HttpProgressSubscriber<>(listener, fragment.getActivity(),false),body);


    }

    @Override
    public void forwardDangd(long moId, long dangdId) {

        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String entity) {

                presenter.forwardSuccess(entity);
            }

            @Override
            public void onError(String error) {
                presenter.forwardError(error);
            }
        };
        // Reuses govGoodsRequest with the same two ids as govGoods, so both calls send bodies of
        // the same shape. They differ only in the HttpFactory method and the presenter callbacks
        // they reach.
        govGoodsRequest request=new govGoodsRequest(moId,dangdId);
        String reep=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),reep);
        HttpFactory.getInstance().forwardDang(new HttpProgressSubscriber<>(listener, fragment.getActivity(),false),body);

    }
}
