/*
 * Forwards a password-change request (phone, token, user label) from ChangePasswordActivityc to
 * ChangePasswordModule, which reports back through changePasswordSuccess or changePasswordError to
 * the activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.ChangePasswordModule;
import com.demo.lijiang.presenter.iPresenter.IChangePasswordPresenter;
import com.demo.lijiang.view.company.cactivity.ChangePasswordActivityc;

public class ChangePasswordPresenter implements IChangePasswordPresenter {
    ChangePasswordModule module;
    ChangePasswordActivityc activity;
    public ChangePasswordPresenter(ChangePasswordActivityc changePasswordActivity){
        this.activity = changePasswordActivity;
        // activity is assigned before this line, so the module receives the same instance the
        // field holds.
        module = new ChangePasswordModule(activity,this);
    }

    @Override
    public void changePassword(String phone, String token, String userLabel) {
        module.changePassword(phone,token,userLabel);
    }

    @Override
    public void changePasswordSuccess() {
        activity.changePasswordSuccess();
    }

    @Override
    public void changePasswordError(String msg) {
        activity.changePasswordError(msg);
    }
}
