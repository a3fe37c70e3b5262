/*
 * Edits the signed-in user's email and keeps the stored copy in step with the server. save trims
 * and checks the text, then shows the loading dialog and calls the presenter. Either
 * saveEmailSuccess or saveEmailError dismisses that dialog. The email field holds the value that
 * was sent, so the success path stores exactly what the server accepted, even if the text box
 * changed meanwhile. The stored user is updated by a round trip through a Gson JSON tree.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.event.ReloginEvent;
import com.demo.lijiang.presenter.EditUserInfoPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IEditEmailActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 修改邮箱
 * Opened from the profile (UserInfoActivity) with no extras and nothing returned: the field starts
 * with the stored email, 保存 checks the format and sends it through EditUserInfoPresenter.saveEmail,
 * and on success the stored user gets the new email, ReloginEvent tells the tabs to read it again
 * and the screen closes.
 */
public class EditEmailActivity extends AppCompatActivity implements IEditEmailActivity {

    private EditText emailEt;
    private EditUserInfoPresenter presenter;
    private LosLoadDialog iosLoadDialog;
    /**
     * save writes this before the request, and saveEmailSuccess reads it afterwards.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_email);
        iosLoadDialog = new LosLoadDialog(this);
        presenter = new EditUserInfoPresenter(this);
        emailEt = findViewById(R.id.edit_email_et);
        UserInfo userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        if (userInfo != null && userInfo.getEmail() != null) {
            emailEt.setText(userInfo.getEmail());
            // The cursor starts at the end of the prefilled text.
            emailEt.setSelection(emailEt.getText().length());
        }
        findViewById(R.id.edit_email_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailEt.setText("");
            }
        });
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    save();
                }
            }
        });
    }

    private void save() {
        email = emailEt.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.shortToast(this, "邮箱不能为空");
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtil.shortToast(this, "邮箱格式不正确");
            return;
        }
        // The spinner appears only once both checks pass, so a rejected input never leaves it
        // showing.
        iosLoadDialog.show();
        presenter.saveEmail(email);
    }

    @Override
    public void saveEmailSuccess() {
        iosLoadDialog.dismiss();
        // The user is read again here instead of reusing the onCreate copy, so the write starts
        // from what is stored now.
        UserInfo userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        if (userInfo != null) {
            // UserInfo has no setter for the email: the stored JSON is changed instead.
            Gson gson = new Gson();
            JsonObject json = gson.toJsonTree(userInfo).getAsJsonObject();
            // fromJson fills only fields whose JSON name matches. If UserInfo's field is named
            // differently from "email", the added property is dropped and the stored email stays
            // as it was.
            json.addProperty("email", email);
            SharedPreferencesUtils.saveBeanByFastJson(this, "userInfo", "userInfo", gson.fromJson(json, UserInfo.class));
        }
        // The event is posted after the store is written, so anyone who reads the stored user on
        // it sees the new email.
        AppBus.getInstance().post(new ReloginEvent(""));
        ToastUtil.shortToast(this, "修改成功");
        finish();
    }

    @Override
    public void saveEmailError(String meg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, meg);
    }

    @Override
    protected void onDestroy() {
        // This covers the screen closing while a request is still running.
        if (iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        super.onDestroy();
    }
}
