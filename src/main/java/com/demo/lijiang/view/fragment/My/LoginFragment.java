/*
 * Login screen fragment. After checking that the account and password are not blank, it asks the
 * presenter for a setting that decides whether a captcha comes first. It then logs in either
 * directly or from the captcha listener once validation succeeds. On success it stores the user in
 * the static PublicConfig field and in preferences, posts a relogin event on AppBus, and pops the
 * activity it pushed onto SystemManager when the view was set up. Presenter results come back
 * through the ILoginActivity callbacks, each of which dismisses the shared loading dialog.
 */
package com.demo.lijiang.view.fragment.My;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.event.ReloginEventss;
import com.demo.lijiang.presenter.LoginPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.SystemManager;
import com.demo.lijiang.view.activity.RetrievePasswordActivity;
import com.demo.lijiang.view.iView.ILoginActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LoginFragment extends BaseFragment implements ILoginActivity {
    private EditText userName;
    private EditText password;
    private LoginPresenter loginPresenter;
    private LosLoadDialog iosLoadDialog;
    private String isverification;
    private String noSenseCaptchaId;
    private CaptchaListener captchaListener;
    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_login,null);
    }

    @Override
    public void initView() {
        // Any saved userInfo is wiped as soon as the login screen is built, so a previous session
        // does not survive opening this screen.
        SharedPreferencesUtils.clean(getActivity(), "userInfo");

        // The activity pushed here is the one loginSuccess later removes with popRemoveActivity.
        SystemManager.get().pushRemoveActivity(getActivity());


        iosLoadDialog = new LosLoadDialog(getActivity());
        loginPresenter = new LoginPresenter(this);
        // The click handler only reads userName and password when a click arrives, so assigning
        // them on the following lines is early enough.
        initClickListener(getContext());
        userName = (EditText)view.findViewById(R.id.name_et);
        password = (EditText)view.findViewById(R.id.pwd_et);


        RxView.clicks(view.findViewById(R.id.retrieve_password))
                .throttleFirst(3,TimeUnit.SECONDS)//倒计时防抖动3秒
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent  intent = new Intent(getActivity(), RetrievePasswordActivity.class);
                        startActivity(intent);
                    }
                });
        RxView.clicks(view.findViewById(R.id.quite))
                .throttleFirst(3,TimeUnit.SECONDS)//倒计时防抖动3秒
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        getActivity().finish();
                    }
                });
    }

    private void initClickListener(Context context) {

        RxView.clicks(view.findViewById(R.id.login_bt))
                .throttleFirst(3,TimeUnit.SECONDS)//倒计时防抖动3秒
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Trimming means an account or password made only of spaces is rejected as
                        // empty.
                        String account = userName.getEditableText().toString().trim();
                        String pwd = password.getEditableText().toString().trim();
                        if( account==null||account.length()==0){
                            new MyToast(getActivity(),"账号不能为空");
                        }else if(pwd==null||pwd.length()==0){
                            new MyToast(getActivity(),"密码不能为空");
                        }else{
                            iosLoadDialog.show();
                            // No login happens here; the reply goes to getGroupSuccess or
                            // getGroupError, and the loading dialog stays up until one of them
                            // dismisses it.
                            loginPresenter.getGroup("intelligent.non.aware.verification.param");
                        }

                    }
                });
    }

    @Override
    public void initData() {

        // getGroupSuccess passes this listener to the captcha configuration, so initData must have
        // run before the captcha branch is reached.
        captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {
            }
            @Override
            public void onValidate(String result, String validate, String message) {
                // An empty validate token ends the flow silently: no login and no message.
                if (!TextUtils.isEmpty(validate)) {
                    // The fields are read again here without trimming, so text edited while the
                    // captcha was open is what gets sent.
                    loginPresenter.login(userName.getEditableText().toString(),password.getEditableText().toString(),validate);

                }
            }
            @Override
            public void onError(int errorCode, String msg) {
                Log.e("Captcha", "验证出错，错误码:" + errorCode + " 错误信息:" + msg);
                Toast.makeText(getActivity(), "验证出错，错误码:" + errorCode + " 错误信息:" + msg, Toast.LENGTH_LONG).show();
            }
            @Override
            public void onCancel() {

            }
            @Override
            public void onClose() {
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits bus delivery to while the
        // fragment is started.
        AppBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppBus.getInstance().unregister(this);
    }

    @Override
    public void loginSuccess(UserInfo userInfo) {
            iosLoadDialog.dismiss();
            PublicConfig.userInfo = userInfo;
            SharedPreferencesUtils.saveBeanByFastJson(getActivity(),"userInfo","userInfo",userInfo);
        // The empty-string event tells other bus subscribers that a login has completed.
        AppBus.getInstance().post(new ReloginEventss(""));
        SystemManager.get().popRemoveActivity();
    }

    @Override
    public void loginError(String error) {
        iosLoadDialog.dismiss();
        new MyToast(getActivity(),error);
    }

    @Override
    public void getGroupSuccess(String text) {
        iosLoadDialog.dismiss();
        // Any text containing Y anywhere takes the captcha branch. substring(2) drops the first
        // two characters whatever they are, so for a text like Y|abc the captcha id becomes abc.
        if(text.contains("Y")){
            noSenseCaptchaId = text.substring(2);
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(noSenseCaptchaId)
                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                    .listener(captchaListener)
                    .build(getContext());
            // The dialog was dismissed above because the captcha UI takes over; the login call is
            // made later from onValidate.
            Captcha.getInstance().init(configuration).validate();
        }else{
            // The dialog is shown again because it was dismissed at the top of this method; the
            // empty string stands in for the captcha token.
            iosLoadDialog.show();
            loginPresenter.login(userName.getEditableText().toString(),password.getEditableText().toString(),"");

        }
    }

    @Override
    public void getGroupError(String error) {
        // On failure the dialog closes but no login is attempted and no message is shown.
        iosLoadDialog.dismiss();
    }

    @Override
    public void verificationSuccess(String isverification) {
        iosLoadDialog.dismiss();
        // The verification result is only stored in the field; nothing shown here reads it.
        this.isverification = isverification;
    }

    @Override
    public void verificationError(String error) {
        iosLoadDialog.dismiss();
    }
}
