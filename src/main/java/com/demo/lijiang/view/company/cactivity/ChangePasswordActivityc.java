/*
 * Lets the user change their password. It checks the old, new and repeated new entries on the
 * device, sends them through ChangePasswordPresenter, and handles the presenter's callback. On
 * success it clears the stored login data and, after the user confirms a dialog, starts
 * CLoginActivity and finishes itself. Two checkboxes switch the two new-password fields between
 * hidden and visible text, and save clicks are throttled so that a burst of taps sends one
 * request.
 */
package com.demo.lijiang.view.company.cactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.presenter.ChangePasswordPresenter;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.SystemManager;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IChangePasswordActivityc;
import com.demo.lijiang.widgets.MyToast;
import com.jakewharton.rxbinding.view.RxView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class ChangePasswordActivityc extends AppCompatActivity implements IChangePasswordActivityc {

    private EditText newPassword;
    private EditText reNewPassword;
    private EditText password;
    /**
     * eyeCheck toggles newPassword and eyeCheck1 toggles reNewPassword. The old-password field has
     * no toggle.
     */
    private CheckBox eyeCheck,eyeCheck1;
    private ChangePasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_activityc);
        presenter = new ChangePasswordPresenter(this);
        CommonTitleBar mTilteBar = findViewById(R.id.edit_change_password_titlebar);
        mTilteBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_TEXT:
                        // 左边的“返回”被点击
                        finish();
                        break;
                    case CommonTitleBar.ACTION_RIGHT_TEXT:
                        // 右边文字被点击
                        break;
                }
            }
        });
        password = findViewById(R.id.edit_old_password_et);
        newPassword = findViewById(R.id.edit_new_password_et);
        reNewPassword = findViewById(R.id.edit_re_new_password_et);
        eyeCheck = findViewById(R.id.eye);
        eyeCheck1 = findViewById(R.id.eye1);
        eyeCheck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    reNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    reNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // After the input type changes, the cursor is placed after the last character, or
                // at 0 when there is no text, so typing continues at the end.
                reNewPassword.setSelection(reNewPassword
                        .getText() == null ? 0 : reNewPassword
                        .getText().length());
            }
        });
        eyeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    newPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    newPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                newPassword.setSelection(newPassword
                        .getText() == null ? 0 : newPassword
                        .getText().length());
            }
        });
        // throttleFirst lets only the first click in any 3-second window through, so a quick
        // double tap triggers validation and the request once.
        RxView.clicks(findViewById(R.id.edit_change_password_save)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String oldPwd = password.getEditableText().toString();
                String newPwd = newPassword.getEditableText().toString();
                String reNewPwd = reNewPassword.getEditableText().toString();
                // A blank or whitespace-only old password stops here with a message. The MyToast
                // object is created and not kept.
                if (oldPwd == null || "".equals(oldPwd.trim())) {
                    MyToast toast = new MyToast(ChangePasswordActivityc.this, "请输入旧密码");

                } else {
                    // Accepts 6 to 18 ASCII letters and digits that are neither all digits nor all
                    // letters. For example, "abc123" passes, "123456" and "abcdef" fail, and
                    // "abc12" is too short.
                    String pw = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
                    Pattern pattern = Pattern.compile(pw);
                    Matcher matcher = pattern.matcher(newPwd);
                    Matcher matcher2 = pattern.matcher(reNewPwd);
                    // An empty entry skips the format check and goes on to the comparisons below.
                    if (!newPwd.equals("") && !matcher.find()) {
                        MyToast toast = new MyToast(ChangePasswordActivityc.this, "密码格式不正确");
                        return;
                    }
                    if (!reNewPwd.equals("") && !matcher2.find()) {
                        MyToast toast = new MyToast(ChangePasswordActivityc.this, "密码格式不正确");
                        return;
                    }
                    // The comparisons use trimmed values. A mismatch clears both new-password
                    // fields but keeps the old one.
                    if (!newPwd.trim().equals(reNewPwd.trim())) {
                        MyToast toast = new MyToast(ChangePasswordActivityc.this, "两次输入的新密码不同，请重新输入");
                        newPassword.setText("");
                        reNewPassword.setText("");
                    } else {
                        // A new password equal to the old one, compared after trimming, is
                        // rejected and both new fields are cleared.
                        if (oldPwd.trim().equals(newPwd.trim())) {
                            MyToast toast = new MyToast(ChangePasswordActivityc.this, "新密码不能与原密码相同,请重新输入");
                            newPassword.setText("");
                            reNewPassword.setText("");
                        } else {
                            presenter.changePassword(oldPwd.trim(), newPwd.trim(), reNewPwd.trim());

                        }
                    }
                }
            }
        });

    }

    @Override
    public void changePasswordSuccess() {
        // The in-memory user and the stored "userInfos" entry are cleared before the dialog
        // appears, so the login screen opens without a session.
        PublicConfig.userInfo = null;
        SharedPreferencesUtils.clean(ChangePasswordActivityc.this,
                "userInfos");
        // The listener is registered before showDialog, so the OK button has a handler when the
        // dialog appears. Cancel does nothing.
        DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
            @Override
            public void ok() {
                DialogUtils.getInstance().dialogClose();
                Intent intent = new Intent(ChangePasswordActivityc.this, CLoginActivity.class);
                // The login screen receives a relogin flag set to true.
                intent.putExtra("relogin", true);
                ChangePasswordActivityc.this.startActivity(intent);
                SystemManager.get().popRemoveActivity();
                ChangePasswordActivityc.this.finish();
            }

            @Override
            public void cancel() {

            }
        });

        DialogUtils.getInstance().showDialog(this, "密码修改成功，请重新登录", 1);
    }

    @Override
    public void changePasswordError(String msg) {
        // On failure only the server message is shown, and all three fields keep their text.
        ToastUtil.shortToast(this, msg);
    }
}
