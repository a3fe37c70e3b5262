/*
 * Sends profile changes and reports each result to EditUserInfoPresenter. saveLogo, saveNickname
 * and saveEmail each fill one field of a fresh EditUserInfoRequest and post it to changeUserInfo,
 * while changePassword fills the new and old password and posts to changePassword. Every call
 * serializes the request with Gson into a JSON body and runs through an HttpProgressSubscriber
 * tied to the stored activity.
 */
package com.demo.lijiang.module;

import android.app.Activity;

import com.demo.lijiang.entity.request.EditUserInfoRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IEditUserInfoModule;
import com.demo.lijiang.presenter.EditUserInfoPresenter;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @descrip 编辑用户信息的Model
 */
public class EditUserInfoModule implements IEditUserInfoModule {
    /**
     * Held as a plain Activity, so this module is not tied to one screen class, unlike the other
     * modules here that store a concrete activity type.
     */
    private Activity activity;
    private EditUserInfoPresenter presenter;

    public EditUserInfoModule(Activity activity, EditUserInfoPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void saveLogo(String string) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {

                presenter.saveLogoSuccess(result);
            }

            @Override
            public void onError(String msg) {
                presenter.saveLogoError(msg);
            }
        };
        // Each call builds a new request, so a value set by an earlier call, such as the nickname,
        // is never sent again; Gson's default settings leave null fields out of the JSON.
        EditUserInfoRequest info = new EditUserInfoRequest();
        info.setUserPhotoURL(string);

        Gson gson = new Gson();
        String json = gson.toJson(info);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().changeUserInfo(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }

    @Override
    public void saveNickname(String nickname) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                // The response string is ignored; only the fact of success reaches the presenter.
                presenter.saveNicknameSuccess();
            }

            @Override
            public void onError(String msg) {
                presenter.saveNicknameError(msg);
            }
        };

        EditUserInfoRequest request = new EditUserInfoRequest();
        request.setNickName(nickname);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().changeUserInfo(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }

    @Override
    public void saveEmail(String email) {
        // Typed as Object, so any decoded body, whatever its shape, counts as success and is
        // discarded.
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object data) {
                presenter.saveEmailSuccess();
            }

            @Override
            public void onError(String msg) {
                presenter.saveEmailError(msg);
            }
        };

        EditUserInfoRequest request = new EditUserInfoRequest();
        request.setEmail(email);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().changeUserInfo(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }

    @Override
    public void changePassword(String password, String oldPassword) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                presenter.changePasswordSuccess();
            }

            @Override
            public void onError(String msg) {
                presenter.changePasswordError(msg);
            }
        };

        // Both arguments are String, so the caller must pass the new password first and the old
        // one second. Swapping them still compiles but sends the values under the wrong fields.
        EditUserInfoRequest request = new EditUserInfoRequest();
        request.setPassword(password);
        request.setOldPassword(oldPassword);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        // Unlike the other three methods, this one posts to the changePassword endpoint rather
        // than changeUserInfo.
        HttpFactory.getInstance().changePassword(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }


}
