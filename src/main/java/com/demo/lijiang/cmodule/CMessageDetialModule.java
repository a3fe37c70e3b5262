/*
 * Marks one message as read for a user from the message detail screen. The message id and user id
 * are turned into JSON with Gson, stored in PublicConfig.jsons and posted as a UTF-8 JSON body
 * through HttpFactory. The string result or error message then goes back to
 * CMessageDetialPresenter.
 */
package com.demo.lijiang.cmodule;

import com.demo.lijiang.cmodule.ICmodule.ICMessageDetialModule;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.cpresenter.CMessageDetialPresenter;
import com.demo.lijiang.entity.crequest.CMessageDetialRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.cactivity.CMessageDetialActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CMessageDetialModule implements ICMessageDetialModule {
    CMessageDetialPresenter presenter;
    CMessageDetialActivity activity;
    public CMessageDetialModule(CMessageDetialPresenter presenter, CMessageDetialActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void updateRead(String messageId,String userId) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                // The server's string reply is forwarded as is, with no null or content check.
                presenter.updateReadSuccess(result);
            }
            @Override
            public void onError(String message) {
                presenter.updateReadError(message);
            }
        };
        CMessageDetialRequest request = new CMessageDetialRequest(messageId,userId);
        Gson gson = new Gson();
        // Stored before the body is built, so PublicConfig.jsons and the posted body hold the same
        // JSON.
        PublicConfig.jsons = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), PublicConfig.jsons);
        HttpFactory.getInstance().updateRead(new HttpProgressSubscriber<>(httpSubscriberOnNextListener, activity, false), body);
    }
}
