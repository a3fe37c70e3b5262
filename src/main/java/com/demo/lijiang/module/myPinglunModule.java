/*
 * Wraps four server calls for the presenter: each method serialises its arguments to JSON with
 * Gson, sends the body through the HttpFactory singleton, and returns nothing. Results come back
 * only through a per-call anonymous listener. Its onNext forwards to a presenter success method,
 * and its onError forwards the error string to the paired error method. The fragment is used only
 * to give each HttpProgressSubscriber its current activity, and the two fields are the only state
 * the calls share.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.cancelGovGoodsRequest;
import com.demo.lijiang.entity.request.govGoodsRequest;
import com.demo.lijiang.entity.request.queryGovTopicDRequest;
import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ImyPinglunModule;
import com.demo.lijiang.presenter.myPinglunPresenter;
import com.demo.lijiang.view.fragment.PartyMember.myPinglunFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class myPinglunModule implements ImyPinglunModule{

    /**
     * Target of all eight callbacks. Assigned only in the constructor, so changing presenters
     * means building a new module.
     */
    myPinglunPresenter presenter;
    /**
     * getActivity is called on this fragment for every request. Whatever it returns at that time,
     * including null when the fragment is not attached, is handed straight to the subscriber.
     */
    myPinglunFragment fragment;

    public myPinglunModule(myPinglunFragment fragment, myPinglunPresenter presenter) {
        this.fragment=fragment;
        this.presenter=presenter;
    }

    @Override
    public void queryGovTopic(String id, String length, String offset) {

        // The generic type is how the subscriber knows to deliver a queryGovTopicResponse here
        // instead of the String used by the other listeners.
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
        // id, length and offset are passed through as strings exactly as received, with no
        // validation in this method.
        queryGovTopicDRequest request=new queryGovTopicDRequest(id,length,offset);
        String reep=new Gson().toJson(request);
        // Gson output becomes the payload under a UTF-8 JSON content type, the same pattern each
        // method repeats.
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
        // Only one id is sent here, unlike govGoods and forwardDangd, which both send moId and
        // dangdId.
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
        // Builds the same request type as govGoods from the same two ids. Only the endpoint method
        // and the forward callbacks set this call apart.
        govGoodsRequest request=new govGoodsRequest(moId,dangdId);
        String reep=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),reep);
        HttpFactory.getInstance().forwardDang(new HttpProgressSubscriber<>(listener, fragment.getActivity(),false),body);
    }
}
