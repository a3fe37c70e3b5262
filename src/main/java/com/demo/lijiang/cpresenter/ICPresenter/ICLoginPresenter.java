/*
 * Declares the company login contract. It has a login call and a lookup of the user's owning unit
 * by user name, and each one is answered through a matching success and error callback rather than
 * a return value.
 */
package com.demo.lijiang.cpresenter.ICPresenter;

import com.demo.lijiang.entity.response.UserInfos;

//-----------------------------------------------------------------
//-----------------------   公司登录    ----------------------------
//-----------------------------------------------------------------

public interface ICLoginPresenter {
    //      登录
    void login(String userName,
               String password,
               String terminalType,
               String validate);

    void loginSuccess(UserInfos userInfos);

    void loginError(String s);

    //  获取归属单位
    void getGroup(String userName);

    void getGroupSuccess(String s);

    void getGroupError(String s);

}
