/*
 * Lets the user change their password by validating three fields on a throttled save click and
 * handing the trimmed new and old passwords to EditUserInfoPresenter. The presenter answers
 * through changePasswordSuccess or changePasswordError. On success the cached user info in
 * PublicConfig and the "userInfo" preferences are cleared. A dialog then sends the user to
 * LoginActivity with a relogin flag before this screen closes.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.presenter.EditUserInfoPresenter;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.SystemManager;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IChangePasswordActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ChangePasswordActivity extends AppCompatActivity implements IChangePasswordActivity {

    private EditText password, newPassword, reNewPassword;
    private EditUserInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        presenter = new EditUserInfoPresenter(this);
        CommonTitleBar titleBar = findViewById(R.id.edit_change_password_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_LEFT_TEXT:
                        finish();
                        break;
                }
            }
        });
        password = (EditText) findViewById(R.id.edit_old_password_et);
        newPassword = (EditText) findViewById(R.id.edit_new_password_et);
        reNewPassword = (EditText) findViewById(R.id.edit_re_new_password_et);
        // throttleFirst lets only the first click in any 3-second window through, so fast repeated
        // taps do not send duplicate change requests.
        RxView.clicks(findViewById(R.id.edit_change_password_save)).throttleFirst(3,TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String oldPwd = password.getEditableText().toString();
                String newPwd = newPassword.getEditableText().toString();
                String reNewPwd = reNewPassword.getEditableText().toString();
                // The checks run in order, and the first failing one shows a toast and stops.
                // Whitespace-only input counts as empty, so "   " in the old-password field is
                // rejected here.
                if (oldPwd == null || "".equals(oldPwd.trim())) {
                    ToastUtil.shortToast(ChangePasswordActivity.this, "请输入旧密码");
                    return;
                }
                if (newPwd == null || "".equals(newPwd.trim())) {
                    ToastUtil.shortToast(ChangePasswordActivity.this, "请输入新密码");
                    return;
                }
                if (reNewPwd == null || "".equals(reNewPwd.trim())) {
                    ToastUtil.shortToast(ChangePasswordActivity.this, "请再次输入新密码");
                    return;
                }
                // The fields are compared after trimming, so "abc " and "abc" match. On a mismatch
                // both new-password fields are cleared but the old password is kept.
                if (!newPwd.trim().equals(reNewPwd.trim())) {
                    ToastUtil.shortToast(ChangePasswordActivity.this, "两次输入的新密码不同，请重新输入");
                    newPassword.setText("");
                    reNewPassword.setText("");
                    return;
                }
                // A new password equal to the old one, after trimming, is rejected the same way,
                // and both new-password fields are cleared.
                if (oldPwd.trim().equals(newPwd.trim())) {
                    ToastUtil.shortToast(ChangePasswordActivity.this, "新密码不能与原密码相同,请重新输入");
                    newPassword.setText("");
                    reNewPassword.setText("");
                    return;
                }
                // The arguments go new password first, then old, and both are trimmed, so
                // surrounding spaces are never sent.
                presenter.changePassword(newPwd.trim(), oldPwd.trim());
            }
        });
    }

    @Override
    public void changePasswordSuccess() {
        // The stored login is cleared before the dialog appears, so it is gone even if the user
        // never taps the dialog's ok button.
        PublicConfig.userInfo = null;
        SharedPreferencesUtils.clean(this, "userInfo");
        // The listener is set on the shared DialogUtils instance before showDialog, so the ok
        // handler is in place when the dialog opens; cancel does nothing.
        DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
            @Override
            public void ok() {
                DialogUtils.getInstance().dialogClose();
                Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                intent.putExtra("relogin",true);
                startActivity(intent);
                SystemManager.get().popRemoveActivity();
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        DialogUtils.getInstance().showDialog(ChangePasswordActivity.this, "密码修改成功，请重新登录", 1);
    }

    @Override
    public void changePasswordError(String msg) {
        // The presenter's message is shown as given, and the typed fields are left unchanged.
        ToastUtil.shortToast(ChangePasswordActivity.this, msg);
    }
}
