/*
 * Asks the server for the unread-message state of one user and hands the raw string reply, or the
 * error text, to the government presenter. queryNoRead wraps the user id in a request object,
 * serializes it to a UTF-8 JSON body with Gson and posts it through the shared HttpFactory
 * instance, using a progress subscriber bound to the activity.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.NoReadMessageRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IGovernmentModule;
import com.demo.lijiang.presenter.GovernmentPresenter;
import com.demo.lijiang.view.activity.GovernmentActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GovernmentModule implements IGovernmentModule {
    GovernmentActivity activity;
    GovernmentPresenter presenter;

    public GovernmentModule(GovernmentActivity activity, GovernmentPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void queryNoRead(String userId) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The reply is passed on unchecked, so a null string reaches queryNoReadSuccess as
                // is.
                presenter.queryNoReadSuccess(s);
            }

            @Override
            public void onError(String error) {
                presenter.queryNoReadError(error);
            }
        };
        NoReadMessageRequest body = new NoReadMessageRequest(userId);
        Gson gson = new Gson();
        String json = gson.toJson(body);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().queryNoRead(
                new HttpProgressSubscriber<String>(listener, activity, false ),
                requestBody);
    }
}
