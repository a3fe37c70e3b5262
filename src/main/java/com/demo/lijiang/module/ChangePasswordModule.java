/*
 * Submits a password change built from the old, new and repeated password, and tells the presenter
 * whether it succeeded. changePassword wraps the three strings in one request object and
 * serializes it with Gson. It posts the body through the shared HttpFactory with a progress
 * subscriber tied to the activity, and the listener routes the result back to
 * ChangePasswordPresenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.crequest.changePasswordRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IChangePasswordModule;
import com.demo.lijiang.presenter.ChangePasswordPresenter;
import com.demo.lijiang.view.company.cactivity.ChangePasswordActivityc;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangePasswordModule implements IChangePasswordModule {
    ChangePasswordActivityc activity;
    ChangePasswordPresenter presenter;
    public ChangePasswordModule(ChangePasswordActivityc activity, ChangePasswordPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }
    @Override
    public void changePassword(String oldPassword,String newPassword,String repeatPassword) {
        HttpSubscriberOnNextListener<String>  listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                // The response text is discarded; only the success callback fires.
                presenter.changePasswordSuccess();
            }

            @Override
            public void onError(String errorMsg) {
                presenter.changePasswordError(errorMsg);
            }
        };
        changePasswordRequest changePasswordRequests=new changePasswordRequest(oldPassword,newPassword,repeatPassword);
        String json = PublicConfig.jsons= new Gson().toJson(changePasswordRequests);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpProgressSubscriber<String> progressSubscriber = new HttpProgressSubscriber<String>(listener,activity,false);
        HttpFactory.getInstance().changePasswords(progressSubscriber,body);
    }
}
