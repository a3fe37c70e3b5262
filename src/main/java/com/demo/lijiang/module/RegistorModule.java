/*
 * Does the network work behind the registration activity: requesting a check code, registering,
 * looking up a login name's group and verifying a login name. Each method pairs a listener, which
 * maps the server's success or error onto a presenter callback, with a JSON body built by Gson.
 * Both go to the matching HttpFactory call through an HttpProgressSubscriber tied to the activity.
 * The request building and signing match the fragment-based registration module step for step.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.GetCheckCodeRequest;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.request.RegistRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IRegistorModule;
import com.demo.lijiang.presenter.RegistorPresenter;
import com.demo.lijiang.utils.MD5Utils;
import com.demo.lijiang.view.activity.RegistorActivity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegistorModule implements IRegistorModule {
    private RegistorPresenter registorPresenter;
    private RegistorActivity registorActivity;
    public RegistorModule(RegistorActivity activity, RegistorPresenter registorPresenter) {
        this.registorActivity=activity;
        this.registorPresenter=registorPresenter;
    }

    /**
     * 获取验证码
     * @param loginName
     * @param telNo
     */
    @Override
    public void getCheckCode(String loginName, String telNo) {
        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String data) {
                registorPresenter.getCheckCodeSuccess();
            }

            @Override
            public void onError(String msg) {
                registorPresenter.getCheckError(msg);
            }
        };

        // Formats the current time as fourteen digits, year through second, using the device's
        // default time zone; this same string is both sent and signed.
        SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss");
        String timestamp=format.format(new Date()) ;
        // The signature is the MD5 value of login name plus timestamp joined with no separator, so
        // login "abc" at timestamp T signs "abc" + T.
        String sign=MD5Utils.getMd5Value(loginName+timestamp);
        // The final field is the fixed value "1"; the password-retrieval module sends "2" in this
        // position instead.
        GetCheckCodeRequest request=new GetCheckCodeRequest(
                loginName, telNo,timestamp,sign,"1"
        );
        RequestBody body= RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request)
        );
        // The activity given to the constructor is passed to every subscriber, so it must be the
        // live activity when a call is made.
        HttpFactory.getInstance().getCheckCode(new HttpProgressSubscriber<String>(listener,registorActivity,false),body);
    }

    /**
     * 注册
     * @param registRequest
     */
    @Override
    public void regist(RegistRequest registRequest) {
        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                registorPresenter.registSuccess();
            }

            @Override
            public void onError(String msg) {
                registorPresenter.registError(msg);
            }
        };

        // The RegistRequest is serialised as the caller built it; this module adds nothing to it.
        RequestBody body= RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(registRequest)
        );
        HttpFactory.getInstance().regist(new HttpProgressSubscriber<String>(listener,registorActivity,false),body);
    }

    /**
     * 根据用户名判断是什么身份
     * @param loginName
     */
    @Override
    public void getGroup(String loginName) {
        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                // A successful call that returns null is reported through getGroupError with an
                // empty message, so the presenter's success callback always gets a non-null
                // string.
                if(data!=null){
                    registorPresenter.getGroupSuccess(data);
                }else{
                    registorPresenter.getGroupError("");
                }

            }

            @Override
            public void onError(String msg) {
                registorPresenter.getGroupError(msg);
            }
        };

        GroupIntroductionRequest request=new GroupIntroductionRequest(
                loginName
        );
        RequestBody body= RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request)
        );
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<String>(listener,registorActivity,false),body);
    }
    /**
     * Sends the same login-name request to the same getGroup endpoint as getGroup; it differs only
     * in sending the result to verificationSuccess or verificationError.
     */
    @Override
    public void verification(String loginName){
        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                // As in getGroup, a null reply is turned into an error with an empty message.
                if(data!=null){
                    registorPresenter.verificationSuccess(data);
                }else{
                    registorPresenter.verificationError("");
                }

            }

            @Override
            public void onError(String msg) {
                registorPresenter.verificationError(msg);
            }
        };

        GroupIntroductionRequest request=new GroupIntroductionRequest(
                loginName
        );
        RequestBody body= RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request)
        );
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<String>(listener,registorActivity,false),body);
    }
}
