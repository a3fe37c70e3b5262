/*
 * Sends a request to forward a reply on behalf of a user and hands the outcome to
 * DangfenxiangPresenter. forwardDang wraps both ids in a govGoodsRequest and turns it into a JSON
 * body with Gson. It passes that body to the shared HttpFactory instance inside an
 * HttpProgressSubscriber bound to the activity, and the listener relays the decoded string or the
 * error message to the presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.govGoodsRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IDangfenxiangModule;
import com.demo.lijiang.presenter.DangfenxiangPresenter;
import com.demo.lijiang.view.activity.DangfenxiangActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DangfenxiangModule implements IDangfenxiangModule {
    DangfenxiangActivity activity;
    DangfenxiangPresenter presenter;


    public DangfenxiangModule(DangfenxiangActivity activity, DangfenxiangPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void forwardDang(long replyId, long forwardUserId) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {

                presenter.forwardSuccess(result);
            }

            @Override
            public void onError(String msg) {

                presenter.forwardError(msg);
            }
        };
        // The ids go into the request as replyId then forwardUserId; both are long, so swapping
        // them at the call site still compiles but sends them the wrong way round.
        govGoodsRequest re = new govGoodsRequest(replyId, forwardUserId);

        Gson gson = new Gson();
        String json = gson.toJson(re);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().forwardDang(new HttpProgressSubscriber(listener, activity, false), requestBody);

    }
}
