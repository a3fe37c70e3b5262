/*
 * Sends login-screen requests and forwards their results to the login presenter. Each method wraps
 * presenter callbacks in a listener, serializes its input to a JSON body with Gson, and passes
 * both to the matching HttpFactory call through an HttpProgressSubscriber. The subscriber's
 * context comes from the login fragment's activity each time a request is made.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.request.LoginRequest;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ILoginModule;
import com.demo.lijiang.presenter.LoginPresenter;
import com.demo.lijiang.view.fragment.My.LoginFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModule implements ILoginModule {
    private LoginPresenter loginPresenter;
    private LoginFragment loginFragment;
    /**
     * The fragment is kept rather than its activity, so the activity is looked up again on each
     * request.
     */
    public LoginModule(LoginPresenter loginPresenter, LoginFragment loginFragment) {
        this.loginPresenter=loginPresenter;
        this.loginFragment=loginFragment;
    }
    @Override
    public void login(String name, String password,String invitationCode) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<UserInfo>() {
            @Override
            public void onNext(UserInfo obj) {
                // The UserInfo is forwarded without a null check, so loginSuccess must handle a
                // null user.
                loginPresenter.loginSuccess(obj);
            }
            @Override
            public void onError(String message) {
                loginPresenter.loginError(message);
            }
        };
        // The invitation code is sent along with the name and password in the same JSON body.
        LoginRequest login=new LoginRequest(name,password,invitationCode);
        Gson gson = new Gson();
        String json = gson.toJson(login);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        // getActivity() returns null when the fragment is not attached, so requests should only be
        // made while the login fragment is attached.
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,loginFragment.getActivity(),false);
        HttpFactory.getInstance().login(subscriber,status);
    }

    @Override
    public void getGroup(String yuyue) {
        HttpSubscriberOnNextListener listener =new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                loginPresenter.getGroupSuccess(result);
            }

            @Override
            public void onError(String message) {
                loginPresenter.getGroupError(message);
            }
        };

        // The given value is wrapped as the single field of a GroupIntroductionRequest before it
        // is serialized.
        GroupIntroductionRequest yuyueyuyuen=new GroupIntroductionRequest(yuyue);
        Gson gson = new Gson();
        String is = gson.toJson(yuyueyuyuen);
        RequestBody phonenumber=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),is);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,loginFragment.getActivity(),false);
        HttpFactory.getInstance().getGroup(subscriber,phonenumber);
    }

    @Override
    public void verification(String number) {
        HttpSubscriberOnNextListener listener =new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                loginPresenter.verificationSuccess(result);
            }

            @Override
            public void onError(String message) {
                loginPresenter.verificationError(message);

            }
        };
        // Builds the same request type and calls the same HttpFactory.getGroup as getGroup above,
        // so the two methods differ only in which presenter callbacks get the reply.
        GroupIntroductionRequest yuyueyuyuen=new GroupIntroductionRequest(number);
        Gson gson = new Gson();
        String is = gson.toJson(yuyueyuyuen);
        RequestBody phonenumber=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),is);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,loginFragment.getActivity(),false);
        HttpFactory.getInstance().getGroup(subscriber,phonenumber);

    }
}
