/*
 * Connects LoginFragment to LoginModule for three request groups: requesting a verification code,
 * logging in with phone, code and device id, and looking up a member's group. Each request is
 * forwarded unchanged, and each Success or Error result goes directly to the fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.module.LoginModule;
import com.demo.lijiang.presenter.iPresenter.ILoginPresenter;
import com.demo.lijiang.view.fragment.My.LoginFragment;

public class LoginPresenter implements ILoginPresenter {

    private LoginModule loginModule;
    private LoginFragment loginFragment;

    /**
     * LoginModule takes the presenter first and the fragment second, the reverse of most modules
     * here, so the argument order matters when building it.
     */
    public LoginPresenter(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
        loginModule = new LoginModule(this, loginFragment);
    }

    /**
     * The phone number, the verification code and the device id are forwarded as given; a
     * successful login yields a UserInfo for the fragment.
     */
    @Override
    public void login(String phone, String verification, String deviceId) {
        loginModule.login(phone, verification, deviceId);
    }

    @Override
    public void loginSuccess(UserInfo userInfo) {
        loginFragment.loginSuccess(userInfo);
    }

    @Override
    public void loginError(String error) {
        loginFragment.loginError(error);
    }

    @Override
    public void getGroup(String memberCode) {
        loginModule.getGroup(memberCode);

    }

    @Override
    public void getGroupSuccess(String s) {
        loginFragment.getGroupSuccess(s);
    }

    @Override
    public void getGroupError(String error) {
        loginFragment.getGroupError(error);
    }

    /**
     * Asks for a code for the given phone number. On success the fragment receives a String from
     * the verification path.
     */
    @Override
    public void verification(String phone) {
        loginModule.verification(phone);
    }

    @Override
    public void verificationSuccess(String verification) {
        loginFragment.verificationSuccess(verification);
    }

    @Override
    public void verificationError(String error) {
        loginFragment.verificationError(error);

    }
}
