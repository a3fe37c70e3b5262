/*
 * Registers an account through RegistorPresenter, which answers through the IRegistorActivity
 * callbacks. The get-code click calls getGroup. getGroupSuccess then either starts the captcha,
 * whose listener hands its validate token to requestCheckCode, or calls requestCheckCode without a
 * token. requestCheckCode checks the phone, sends the request and starts the countdown that keeps
 * the button disabled; getCheckCodeError ends it early. The register click checks the four fields
 * and sends a RegistRequest.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.request.RegistRequest;
import com.demo.lijiang.presenter.RegistorPresenter;
import com.demo.lijiang.view.iView.IRegistorActivity;
import com.demo.lijiang.widgets.MyToast;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * 注册 (stand-alone screen; LoginActivity's RegistFragment is the one in use, same flow).
 * 获取验证码 first asks the server whether a captcha is needed (getGroup); after the captcha, or
 * straight away, the SMS code is requested for a well-formed phone number and the button counts down
 * 60 s. 注册 checks the code and the two passwords and sends phone, password and code; on success the
 * screen closes.
 */
public class RegistorActivity extends AppCompatActivity implements IRegistorActivity {

    /**
     * Also shows the countdown; its text and clickability change only in requestCheckCode and the
     * timer's callbacks.
     */
    private TextView getCheckCode;
    private EditText phone_et;
    private EditText check_code;
    private EditText password;
    private EditText re_password;
    private RegistorPresenter presenter;
    /**
     * Created once in initCaptchaListener and given to the captcha configuration built in
     * getGroupSuccess.
     */
    private CaptchaListener captchaListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registor);
        presenter = new RegistorPresenter(this);
        getCheckCode = findViewById(R.id.get_check_code);
        phone_et = findViewById(R.id.phone_et);
        check_code = findViewById(R.id.check_code_et);
        password = findViewById(R.id.password_et);
        re_password = findViewById(R.id.re_password_et);
        // The listener must exist before any click can lead to getGroupSuccess, which hands it to
        // the captcha.
        initCaptchaListener();
        initClick();
    }

    private void initClick() {
        // throttleFirst lets only the first tap of each window through, so fast repeated taps do
        // not close twice or send duplicate requests.
        RxView.clicks(findViewById(R.id.quite))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        RxView.clicks(getCheckCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only emptiness is checked here; the phone format is checked later, in
                        // requestCheckCode, after the server's reply.
                        if (phone_et.getEditableText().toString().trim().length() == 0) {
                            new MyToast(RegistorActivity.this, "手机号不能为空");
                            return;
                        }
                        // The reply arrives in getGroupSuccess, which decides between captcha and
                        // direct request.
                        presenter.getGroup("intelligent.non.aware.verification.param");
                    }
                });
        RxView.clicks(findViewById(R.id.regist_bt))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String phone = phone_et.getEditableText().toString().trim();
                        String checkCode = check_code.getEditableText().toString().trim();
                        String pwd = password.getEditableText().toString().trim();
                        String rePwd = re_password.getEditableText().toString().trim();
                        // Checks stop at the first failure, in this order: phone, code, both
                        // passwords filled, passwords equal. Values are trimmed, so surrounding
                        // spaces are dropped before the comparison.
                        if (phone.length() == 0) {
                            new MyToast(RegistorActivity.this, "手机号不能为空");
                            return;
                        }
                        if (checkCode.length() == 0) {
                            new MyToast(RegistorActivity.this, "验证码不能为空");
                            return;
                        }
                        if (pwd.length() == 0 || rePwd.length() == 0) {
                            new MyToast(RegistorActivity.this, "密码不能为空");
                            return;
                        }
                        if (!pwd.equals(rePwd)) {
                            new MyToast(RegistorActivity.this, "密码与确认密码要相同");
                            return;
                        }
                        // RegistRequest takes the phone, the password and the code, in that order.
                        presenter.regist(new RegistRequest(phone, pwd, checkCode));
                    }
                });
    }

    private void initCaptchaListener() {
        captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onValidate(String result, String validate, String message) {
                // An empty validate token means the captcha did not pass: nothing is requested.
                if (!TextUtils.isEmpty(validate)) {
                    requestCheckCode(validate);
                }
            }

            @Override
            public void onError(int error, String message) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }
        };
    }

    /**
     * 11 digits starting with 13-19; the button stays disabled until the countdown ends or the
     * request fails.
     */
    private void requestCheckCode(String validate) {
        String phone = phone_et.getEditableText().toString().trim();
        // The anchors require the whole trimmed text to match: 13912345678 passes; 12912345678
        // (second digit 2) and 1391234567 (ten digits) fail.
        Matcher matcher = Pattern.compile("(^1[3-9][0-9]{9}$)").matcher(phone);
        if (matcher.find()) {
            presenter.getCheckCode(phone, validate);
            // Disabled as soon as the request is sent, so no second request can start during the
            // countdown.
            getCheckCode.setClickable(false);
            timer.start();
        } else {
            new MyToast(this, "手机号格式不正确");
        }
    }

    /**
     * Created with the activity, but its callbacks read getCheckCode only after onCreate has set
     * it.
     */
    private final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division: with 59,400 ms left the label shows 验证码(59).
            getCheckCode.setText("验证码(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            getCheckCode.setText("获取验证码");
            getCheckCode.setClickable(true);
        }
    };

    @Override
    public void getGroupSuccess(String response) {
        // A reply containing "Y" asks for the captcha, whose id follows the first two characters.
        if (response.contains("Y")) {
            // substring(2) needs a reply of at least two characters; contains matches a Y anywhere
            // in the reply.
            CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                    .captchaId(response.substring(2))
                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                    .listener(captchaListener)
                    .build(this);
            Captcha.getInstance().init(config).validate();
        } else {
            // No captcha: the code is requested at once with an empty validate token.
            requestCheckCode("");
        }
    }

    @Override
    public void getGroupError(String error) {
        // An empty error message shows nothing.
        if (!TextUtils.isEmpty(error)) {
            new MyToast(this, error);
        }
    }

    @Override
    public void getCheckCodeError(String error) {
        // cancel stops the ticks without calling onFinish, so onFinish is called by hand to
        // restore the label and make the button clickable again.
        timer.cancel();
        timer.onFinish();
        new MyToast(this, error);
    }

    @Override
    public void registorSuccess() {
        new MyToast(this, "注册成功");
        finish();
    }

    @Override
    public void registorError(String error) {
        new MyToast(this, error);
    }

    @Override
    public void verificationSuccess(String response) {
    }

    @Override
    public void verificationError(String error) {
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer update the button once the screen is gone.
        timer.cancel();
        super.onDestroy();
    }
}
