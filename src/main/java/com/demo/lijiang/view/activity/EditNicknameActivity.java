/*
 * Edits the signed-in user's nickname and keeps the stored copy in step with the server. save
 * trims the text, refuses it when empty, shows the loading dialog and calls the presenter. Either
 * saveNicknameSuccess or saveNicknameError dismisses the dialog. The nickname field carries the
 * value that was sent into the success path. There it replaces the stored nickname through a round
 * trip with a Gson JSON tree.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.demo.lijiang.view.iView.IEditNicknameActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 修改昵称
 * Opened from the profile (UserInfoActivity) with no extras and nothing returned: the field starts
 * with the stored nickname, 保存 sends it through EditUserInfoPresenter.saveNickname, and on success
 * the stored user gets the new nickname, ReloginEvent tells the tabs to read it again and the
 * screen closes.
 */
public class EditNicknameActivity extends AppCompatActivity implements IEditNicknameActivity {

    private EditText nicknameEt;
    private EditUserInfoPresenter presenter;
    private LosLoadDialog iosLoadDialog;
    /**
     * save sets this before the request, so the success path stores the value that was sent and
     * not the current text.
     */
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        iosLoadDialog = new LosLoadDialog(this);
        presenter = new EditUserInfoPresenter(this);
        nicknameEt = findViewById(R.id.edit_nickname_et);
        UserInfo userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        if (userInfo != null && userInfo.getNickName() != null) {
            nicknameEt.setText(userInfo.getNickName());
            // The cursor is placed after the prefilled nickname.
            nicknameEt.setSelection(nicknameEt.getText().length());
        }
        findViewById(R.id.edit_nickname_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nicknameEt.setText("");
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
        // Surrounding spaces are dropped, so "  Tom " is sent as "Tom". A field of only spaces
        // counts as empty.
        nickname = nicknameEt.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.shortToast(this, "昵称不能为空");
            return;
        }
        // The dialog is shown only for a request that is actually sent.
        iosLoadDialog.show();
        presenter.saveNickname(nickname);
    }

    @Override
    public void saveNicknameSuccess() {
        iosLoadDialog.dismiss();
        // A fresh read of the stored user is the base of the update, not the copy read in
        // onCreate.
        UserInfo userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        if (userInfo != null) {
            // UserInfo has no setter for the nickname: the stored JSON is changed instead.
            Gson gson = new Gson();
            JsonObject json = gson.toJsonTree(userInfo).getAsJsonObject();
            // Gson's fromJson keeps this value only if the JSON name of UserInfo's field is
            // exactly "nickName". Otherwise the stored nickname is unchanged.
            json.addProperty("nickName", nickname);
            SharedPreferencesUtils.saveBeanByFastJson(this, "userInfo", "userInfo", gson.fromJson(json, UserInfo.class));
        }
        // This is posted after the save, so listeners that read the stored user get the new
        // nickname.
        AppBus.getInstance().post(new ReloginEvent(""));
        ToastUtil.shortToast(this, "修改成功");
        // The screen closes only on success. On an error it stays open with the text kept.
        finish();
    }

    @Override
    public void saveNicknameError(String meg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, meg);
    }

    @Override
    protected void onDestroy() {
        // The dialog may still be showing if the screen closes before the request ends.
        if (iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        super.onDestroy();
    }
}
