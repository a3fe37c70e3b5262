/*
 * Relays the company login screen's two requests, login and group lookup, to the module and hands
 * each outcome back to the login activity unchanged. The presenter keeps only the module and
 * activity references, both set once in the constructor.
 */
package com.demo.lijiang.cpresenter;

import com.demo.lijiang.cmodule.CLoginModule;
import com.demo.lijiang.cpresenter.ICPresenter.ICLoginPresenter;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.view.company.cactivity.CLoginActivity;

public class CLoginPresenter implements ICLoginPresenter {

    CLoginModule module;
    CLoginActivity activity;

    /**
     * Assigns the activity first, so the module, which receives this presenter during
     * construction, can reach the activity at once.
     */
    public CLoginPresenter(CLoginActivity activity) {
        this.activity = activity;
        module = new CLoginModule(this,activity);
    }

    @Override
    public void login(String username, String password , String versionNumber , String versionType) {
        module.login(username ,password, versionNumber,versionType);
    }

    @Override
    public void loginSuccess(UserInfos userInfos) {
        activity.loginSuccess(userInfos);
    }

    @Override
    public void loginError(String msg) {
        activity.loginError(msg);
    }

    @Override
    public void getGroup(String userId) {
        module.getGroup(userId);
    }

    @Override
    public void getGroupSuccess(String result) {
        activity.getGroupSuccess(result);
    }

    @Override
    public void getGroupError(String error) {
        activity.getGroupError(error);
    }

}
