/*
 * Login callbacks: success delivers a UserInfo, verification and group queries deliver Strings,
 * and each failure delivers a String message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.UserInfo;

public interface ILoginActivity {
    void loginSuccess(UserInfo userInfo);
    void loginError(String meg);
    void verificationSuccess(String meg);
    void verificationError(String error);
    void getGroupSuccess(String message);

    void getGroupError(String msg);
}
