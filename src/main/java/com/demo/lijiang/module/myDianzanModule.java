/*
 * Sends four requests for the myDianzan fragment: the topic query, govGoods, cancelGovGoods and
 * forwardDangd. Each method builds a request, serializes it with Gson into a UTF-8 JSON body and
 * sends it through the HttpFactory singleton. The subscriber's context is the fragment's current
 * activity. Results and error text are relayed unchanged to the matching presenter methods, and
 * the module keeps no state beyond the fragment and presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.cancelGovGoodsRequest;
import com.demo.lijiang.entity.request.govGoodsRequest;
import com.demo.lijiang.entity.request.queryGovTopicDRequest;
import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ImyDianzanModule;
import com.demo.lijiang.presenter.myDianzanPresenter;
import com.demo.lijiang.view.fragment.PartyMember.myDianzanFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class myDianzanModule implements ImyDianzanModule {
    myDianzanFragment fragment;
    myDianzanPresenter presenter;

    /**
     * The fragment is kept rather than its activity, so each request reads getActivity() at send
     * time. That call returns null once the fragment is detached.
     */
    public myDianzanModule(myDianzanFragment fragment, myDianzanPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void queryGovTopic( String token,String m_type, String m_token) {
        HttpSubscriberOnNextListener<queryGovTopicResponse> listener = new HttpSubscriberOnNextListener<queryGovTopicResponse>() {
            @Override
            public void onNext(queryGovTopicResponse govTopicResponses) {
                presenter.queryGovTopicSuccess(govTopicResponses);
            }

            @Override
            public void onError(String message) {
                presenter.queryGovTopicError(message);
            }
        };
        queryGovTopicDRequest queryGovTopicDRequest = new queryGovTopicDRequest(token, m_type, m_token);
        Gson gson = new Gson();
        String json = gson.toJson(queryGovTopicDRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The factory method called here is queryGovDTopic, which matches the request type rather
        // than this method's name.
        HttpFactory.getInstance().queryGovDTopic(new HttpProgressSubscriber<queryGovTopicResponse>(listener, fragment.getActivity(), false), body);
    }

    @Override
    public void govGoods(long m_id, long topic_id) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                // Both callbacks pass the raw string through, and the reply is not parsed here.
                presenter.govGoodsSuccess(string);
            }

            @Override
            public void onError(String e) {
                presenter.govGoodsError(e);
            }
        };
        govGoodsRequest govGoodsRequest = new govGoodsRequest(m_id,topic_id);
        Gson gson = new Gson();
        String json = gson.toJson(govGoodsRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().govGoods(new HttpProgressSubscriber<String>(listener,fragment.getActivity(),false),body);
    }

    @Override
    public void cancelGovGoods(long d_id) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                presenter.cancelGovGoodsSuccess(string);
            }

            @Override
            public void onError(String e) {
                presenter.cancelGovGoodsError(e);
            }
        };
        // Cancelling sends a single id, d_id, in its own request type rather than the two ids that
        // govGoods takes.
        cancelGovGoodsRequest cancelGovGoodsRequest = new cancelGovGoodsRequest(d_id);
        Gson gson = new Gson();
        String json = gson.toJson(cancelGovGoodsRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().cancelGovGoods(new HttpProgressSubscriber<String>(listener,fragment.getActivity(),false),body);
    }

    @Override
    public void forwardDangd(long m_id, long topic_id) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String string) {
                presenter.forwardSuccess(string);
            }

            @Override
            public void onError(String e) {
                presenter.forwardError(e);
            }
        };
        // This uses the same request type with the same two ids as govGoods, so the JSON body is
        // identical, and only the forwardDang endpoint below differs.
        govGoodsRequest govGoodsRequest = new govGoodsRequest(m_id,topic_id);
        Gson gson = new Gson();
        String json = gson.toJson(govGoodsRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().forwardDang(new HttpProgressSubscriber<String>(listener,fragment.getActivity(),false),body);
    }
}
