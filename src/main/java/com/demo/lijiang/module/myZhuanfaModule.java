/*
 * Maps presenter requests onto HttpFactory calls and maps their outcomes back to presenter
 * methods. For each of the four operations it creates a listener whose onNext and onError feed a
 * paired success and error method, and converts the arguments to JSON with Gson. It then wraps
 * that JSON in an OkHttp RequestBody and calls the matching HttpFactory method with a new
 * HttpProgressSubscriber. The constructor stores the fragment and presenter, which every later
 * call reads. The fragment's only use is to provide the activity for the subscriber.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.cancelGovGoodsRequest;
import com.demo.lijiang.entity.request.govGoodsRequest;
import com.demo.lijiang.entity.request.queryGovTopicDRequest;
import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ImyZhuanfaModule;
import com.demo.lijiang.presenter.myZhuanfaPresenter;
import com.demo.lijiang.view.fragment.PartyMember.myZhuanfaFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class myZhuanfaModule implements ImyZhuanfaModule{

    /**
     * Every listener created below calls into this presenter. No null check is made, so it must be
     * set before any response or error is delivered.
     */
    myZhuanfaPresenter presenter;
    /**
     * Held so getActivity can be read at request time. A fragment that is detached when a method
     * runs passes its getActivity result, possibly null, to the subscriber.
     */
    myZhuanfaFragment fragment;

    public myZhuanfaModule(myZhuanfaFragment fragment, myZhuanfaPresenter presenter) {
        this.fragment=fragment;
        this.presenter=presenter;
    }

    @Override
    public void queryGovTopic(String id, String length, String offset) {

        // Declared with queryGovTopicResponse rather than String, which is what lets
        // queryGovTopicSuccess receive a response object.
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
        // The caller's strings pass into the request untouched; this method does no paging or
        // bounds logic on length or offset.
        queryGovTopicDRequest request=new queryGovTopicDRequest(id,length,offset);
        String reep=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),reep);
        // A fresh Gson, body and subscriber are created on every call, so nothing from one request
        // carries over to the next.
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
        // The cancel request carries just dangdId; no moId is sent.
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
        // Forwarding sends the same govGoodsRequest shape as govGoods. Only the HttpFactory method
        // and the presenter's forward callbacks differ.
        govGoodsRequest request=new govGoodsRequest(moId,dangdId);
        String reep=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),reep);
        HttpFactory.getInstance().forwardDang(new HttpProgressSubscriber<>(listener, fragment.getActivity(),false),body);
    }

}
