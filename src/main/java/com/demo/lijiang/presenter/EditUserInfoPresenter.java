/*
 * Serves several user-settings screens through one EditUserInfoModule: nickname, email, password
 * and logo changes. Requests go to the module unchanged. The activity is kept only as a plain
 * Activity, and each callback casts it to the screen type that issues that request. A presenter
 * built for one screen should therefore receive only the callbacks for that screen's request.
 */
package com.demo.lijiang.presenter;

import android.app.Activity;

import com.demo.lijiang.module.EditUserInfoModule;
import com.demo.lijiang.presenter.iPresenter.IEditUserInfoPresenter;
import com.demo.lijiang.view.activity.ChangePasswordActivity;
import com.demo.lijiang.view.activity.EditEmailActivity;
import com.demo.lijiang.view.activity.EditNicknameActivity;
import com.demo.lijiang.view.activity.SettingActivity;
import com.demo.lijiang.view.activity.UserInfoActivity;

public class EditUserInfoPresenter implements IEditUserInfoPresenter {
    private Activity activity;
    private EditUserInfoModule module;

    public EditUserInfoPresenter(Activity activity) {
        this.activity = activity;
        module = new EditUserInfoModule(activity, this);
    }

    @Override
    public void saveNickname(String nickname) {
        module.saveNickname(nickname);
    }

    /**
     * Casts to EditNicknameActivity, which throws ClassCastException if the presenter was built
     * for another screen.
     */
    @Override
    public void saveNicknameSuccess() {
        ((EditNicknameActivity) activity).saveNicknameSuccess();
    }

    @Override
    public void saveNicknameError(String message) {
        ((EditNicknameActivity) activity).saveNicknameError(message);
    }

    @Override
    public void saveLogo(String url) {
        module.saveLogo(url);
    }

    /**
     * Logo results go to the screen that saved the logo: UserInfoActivity or SettingActivity.
     */
    @Override
    public void saveLogoSuccess(String url) {
        // Any activity that is not a UserInfoActivity is cast to SettingActivity, so any other
        // screen type would fail here with ClassCastException.
        if (activity instanceof UserInfoActivity) {
            ((UserInfoActivity) activity).uploadingLogoUrlSuccess(url);
        } else {
            ((SettingActivity) activity).uploadingLogoUrlSuccess(url);
        }
    }

    @Override
    public void saveLogoError(String message) {
        if (activity instanceof UserInfoActivity) {
            ((UserInfoActivity) activity).uploadingLogoUrlError(message);
        } else {
            ((SettingActivity) activity).uploadingLogoUrlError(message);
        }
    }

    @Override
    public void saveEmail(String email) {
        module.saveEmail(email);
    }

    /**
     * Assumes the presenter belongs to EditEmailActivity; any other activity type throws
     * ClassCastException.
     */
    @Override
    public void saveEmailSuccess() {
        ((EditEmailActivity) activity).saveEmailSuccess();
    }

    @Override
    public void saveEmailError(String message) {
        ((EditEmailActivity) activity).saveEmailError(message);
    }

    /**
     * The old password comes first and the new one second; the module receives them in that order.
     */
    @Override
    public void changePassword(String oldPassword, String newPassword) {
        module.changePassword(oldPassword, newPassword);
    }

    /**
     * Assumes the presenter belongs to ChangePasswordActivity.
     */
    @Override
    public void changePasswordSuccess() {
        ((ChangePasswordActivity) activity).changePasswordSuccess();
    }

    @Override
    public void changePasswordError(String message) {
        ((ChangePasswordActivity) activity).changePasswordError(message);
    }
}
