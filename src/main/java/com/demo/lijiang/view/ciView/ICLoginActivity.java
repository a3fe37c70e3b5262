/*
 * Paired success and error callbacks for login, which yields user info, and for fetching a group
 * id string.
 */
package com.demo.lijiang.view.ciView;

import com.demo.lijiang.entity.response.UserInfos;

public interface ICLoginActivity {

    void loginSuccess(UserInfos userinfo);
    void loginError(String error);
    void getGroupSuccess(String groupid);
    void getGroupError(String error);
}
