/*
 * Runs the network calls behind the password-reset activity: requesting a check code, submitting
 * the new password, looking up a login name's group and verifying a login name. Each method builds
 * a listener that maps the server outcome to a presenter callback, serialises its request to JSON
 * and calls HttpFactory through an HttpProgressSubscriber tied to the activity. The check-code
 * request is signed the same way as in the registration modules but carries a different last
 * field.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.GetCheckCodeRequest;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.request.RegistRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IRetrievePasswordModule;
import com.demo.lijiang.presenter.RetrievePasswordPresenter;
import com.demo.lijiang.utils.MD5Utils;
import com.demo.lijiang.view.activity.RetrievePasswordActivity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RetrievePasswordModule implements IRetrievePasswordModule {
    private RetrievePasswordPresenter presenter;
    private RetrievePasswordActivity activity;

    public RetrievePasswordModule(RetrievePasswordActivity activity, RetrievePasswordPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * 重置密码页面：获取验证码
     * @param loginName
     * @param telNo
     */
    @Override
    public void getCheckCode(String loginName, String telNo) {
        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String data) {
                // The server's reply string is ignored; success carries no data to the presenter.
                presenter.getCheckCodeSuccess();
            }

            @Override
            public void onError(String msg) {
                presenter.getCheckError(msg);
            }
        };

        // The timestamp is the current time as fourteen digits, year through second, in the
        // device's default time zone; it is both sent and signed.
        SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss");
        String timestamp=format.format(new Date()) ;
        // The signature is the MD5 value of login name and timestamp joined directly, so login
        // "abc" at timestamp T signs "abc" + T.
        String sign=MD5Utils.getMd5Value(loginName+timestamp);
        // The last field is "2" here, while both registration modules send "1" in the same
        // position with otherwise identical requests.
        GetCheckCodeRequest request=new GetCheckCodeRequest(
                loginName, telNo,timestamp,sign,"2"
        );
        RequestBody body= RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request)
        );
        HttpFactory.getInstance().getCheckCode(new HttpProgressSubscriber<String>(listener,activity,false),body);
    }

    /**
     * 重置密码页面：重置密码请求
     * @param retrievePasswordRequest
     */
    @Override
    public void retrievePassword(RegistRequest retrievePasswordRequest) {
        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                presenter.retrievePasswordSuccess();
            }

            @Override
            public void onError(String msg) {
                presenter.retrievePasswordError(msg);
            }
        };

        // The reset reuses the RegistRequest type and serialises it unchanged, but posts it to
        // HttpFactory's retrievePassword call rather than the registration call.
        RequestBody body= RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(retrievePasswordRequest)
        );
        HttpFactory.getInstance().retrievePassword(new HttpProgressSubscriber<String>(listener,activity,false),body);
    }

    /**
     * 重置密码页面：根据用户名判断是什么身份
     * @param loginName
     */
    @Override
    public void getGroup(String loginName) {
        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                // A null reply from a successful call is reported as an error with an empty
                // message, so getGroupSuccess never gets null.
                if(data!=null){
                    presenter.getGroupSuccess(data);
                }else{
                    presenter.getGroupError("");
                }

            }

            @Override
            public void onError(String msg) {
                presenter.getGroupError(msg);
            }
        };

        GroupIntroductionRequest request=new GroupIntroductionRequest(
                loginName
        );
        RequestBody body= RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request)
        );
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<String>(listener,activity,false),body);
    }
    @Override
    public void verification(String loginName){
        HttpSubscriberOnNextListener<String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                if(data!=null){
                    presenter.verificationSuccess(data);
                }else{
                    presenter.verificationError("");
                }

            }

            @Override
            public void onError(String msg) {
                presenter.verificationError(msg);
            }
        };

        // Builds the same request and calls the same getGroup endpoint as getGroup; only the
        // callbacks differ, going to verificationSuccess or verificationError.
        GroupIntroductionRequest request=new GroupIntroductionRequest(
                loginName
        );
        RequestBody body= RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request)
        );
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<String>(listener,activity,false),body);
    }
}
