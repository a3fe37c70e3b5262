/*
 * Sends the company login and the group request and reports each outcome to CLoginPresenter. A
 * listener maps onNext to the success callback and onError to the error callback. Each request
 * object is turned into JSON by Gson and posted as a UTF-8 JSON body through the shared
 * HttpFactory, with the login activity as the subscriber's context. Neither method writes
 * PublicConfig.jsons.
 */
package com.demo.lijiang.cmodule;

import com.demo.lijiang.cmodule.ICmodule.ICLoginModule;
import com.demo.lijiang.cpresenter.CLoginPresenter;
import com.demo.lijiang.entity.crequest.LoginRequests;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.cactivity.CLoginActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CLoginModule implements ICLoginModule {
    CLoginPresenter presenter;
    CLoginActivity activity;
    public CLoginModule(CLoginPresenter presenter, CLoginActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }


    /**
     * 方法注释：登入
     *
     * @param userName
     * @param passWord
     */
    @Override
    public void login(String userName, String passWord,String type,String deviceId) {
        HttpSubscriberOnNextListener<UserInfos> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<UserInfos>() {
            @Override
            public void onNext(UserInfos result) {
                presenter.loginSuccess(result);
            }

            @Override
            public void onError(String message) {
                presenter.loginError(message);
            }

        };
        LoginRequests requests = new LoginRequests(userName, passWord,type,deviceId);
        Gson gson = new Gson();
        String jsons = gson.toJson(requests);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsons);

        // The login result reaches the screen only through loginSuccess or loginError, never as a
        // return value.
        HttpFactory.getInstance().logins(new HttpProgressSubscriber<>(httpSubscriberOnNextListener, activity, false), body);
    }


    @Override
    public void getGroup(String type) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                // The raw string result is forwarded without a null check.
                presenter.getGroupSuccess(result);
            }
            @Override
            public void onError(String message) {
                presenter.getGroupError(message);
            }
        };
        GroupIntroductionRequest request = new GroupIntroductionRequest(type);
        Gson gson = new Gson();
        String jsons = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsons);
        // Uses the same request type and getGroup endpoint as CompanyMyModule.getdownload, which
        // differs only in its null handling.
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<>(httpSubscriberOnNextListener, activity, false), body);
    }
}
