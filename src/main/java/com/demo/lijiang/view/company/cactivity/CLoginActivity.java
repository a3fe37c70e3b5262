package com.demo.lijiang.view.company.cactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.cpresenter.CLoginPresenter;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.ciView.ICLoginActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 企业登录: the company portal's entry. Like the tourist login, pressing 登录 first asks for the
 * captcha switch; with the captcha on, the NetEase captcha runs and its validate token goes with
 * the login, otherwise the login is sent at once. The UserInfos that comes back is saved under
 * "userInfos" (HttpInterceptor signs the company requests with its userName and interfaceKey, and
 * every company screen reads it), then the company home opens.
 */
public class CLoginActivity extends AppCompatActivity implements ICLoginActivity {

    /**
     * LoginRequests.terminalType: "1" iPhone, "2" Android.
     */
    private static final String TERMINAL_TYPE = "2";

    private EditText userName;
    private EditText password;
    private CLoginPresenter presenter;
    private LosLoadDialog iosLoadDialog;
    private CaptchaListener captchaListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_activity_clogin);
        // ChangePasswordActivityc comes back here with "relogin"=true after it has cleared the saved
        // user and closed the company home: that is a first login again, the form starts empty.
        presenter = new CLoginPresenter(this);
        iosLoadDialog = new LosLoadDialog(this);
        userName = findViewById(R.id.clogin_name_et);
        password = findViewById(R.id.clogin_pwd_et);
        initCaptcha();
        // Only the first press in each 3-second window passes, so one burst of taps does not send
        // two requests.
        RxView.clicks(findViewById(R.id.clogin_login_bt))
                .throttleFirst(3, TimeUnit.SECONDS)//倒计时防抖动3秒
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Trimmed, so whitespace alone counts as empty. login() reads the fields
                        // again, so what is sent is the text at that time.
                        String account = userName.getEditableText().toString().trim();
                        String pwd = password.getEditableText().toString().trim();
                        if (account.length() == 0) {
                            new MyToast(CLoginActivity.this, "账号不能为空");
                        } else if (pwd.length() == 0) {
                            new MyToast(CLoginActivity.this, "密码不能为空");
                        } else {
                            // The dialog stays up until getGroupSuccess or getGroupError dismisses
                            // it.
                            iosLoadDialog.show();
                            // The reply of the captcha switch decides how the login goes on.
                            presenter.getGroup("intelligent.non.aware.verification.param");
                        }
                    }
                });
    }

    private void initCaptcha() {
        captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onValidate(String result, String validate, String message) {
                // Only a passed check (non-empty validate token) logs in.
                if (!TextUtils.isEmpty(validate)) {
                    // getGroupSuccess dismissed the dialog before the captcha, so it is shown
                    // again for the login.
                    iosLoadDialog.show();
                    login(validate);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // After a captcha error nothing is sent; the user presses 登录 again.
                Log.e("Captcha", "验证出错，错误码:" + errorCode + " 错误信息:" + msg);
                Toast.makeText(CLoginActivity.this, "验证出错，错误码:" + errorCode + " 错误信息:" + msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }
        };
    }

    private void login(String validate) {
        presenter.login(userName.getEditableText().toString().trim(),
                password.getEditableText().toString().trim(), TERMINAL_TYPE, validate);
    }

    @Override
    public void loginSuccess(UserInfos userinfo) {
        iosLoadDialog.dismiss();
        // Saved before the company home starts, since that screen and the request signing read it.
        SharedPreferencesUtils.saveBeanByFastJson(this, "userInfos", "userInfos", userinfo);
        startActivity(new Intent(this, Company_home_Activity.class));
        // Finished so Back from the company home does not return to the login form.
        finish();
    }

    @Override
    public void loginError(String error) {
        iosLoadDialog.dismiss();
        new MyToast(this, error);
    }

    /**
     * A reply holding "Y" turns the captcha on; its id follows the first two characters
     * ("Y,abc123" gives "abc123"). Anything else logs in without a captcha token.
     */
    @Override
    public void getGroupSuccess(String groupid) {
        // Dismissed so it does not cover the captcha.
        iosLoadDialog.dismiss();
        // A lone "Y" or "Y," holds no id and falls through to the login without a captcha.
        if (groupid != null && groupid.contains("Y") && groupid.length() > 2) {
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(groupid.substring(2))
                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                    .listener(captchaListener)
                    .build(this);
            Captcha.getInstance().init(configuration).validate();
        } else {
            iosLoadDialog.show();
            // An empty token stands for "no captcha".
            login("");
        }
    }

    @Override
    public void getGroupError(String error) {
        iosLoadDialog.dismiss();
        new MyToast(this, error);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity goes would leak its window.
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        super.onDestroy();
    }
}
