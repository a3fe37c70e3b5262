/*
 * Declares login, code verification and group lookup, each with success and error callbacks; login
 * success delivers a UserInfo, the other two a string.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.UserInfo;

public interface ILoginPresenter {
    void login(String mobile, String password, String openid);
    void loginSuccess(UserInfo response);
    void loginError(String msg);
    void verification(String code);
    void verificationSuccess(String response);
    void verificationError(String msg);

    void getGroup(String id);
    void getGroupSuccess(String data);
    void getGroupError(String msg);

}
