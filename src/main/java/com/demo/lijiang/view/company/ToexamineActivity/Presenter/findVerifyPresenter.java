/*
 * Connects findVerifyActivity to findVerifyModule, passing requests down and each success or error
 * back up unchanged.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Presenter;

import com.demo.lijiang.entity.response.findVerifyResponse;
import com.demo.lijiang.view.company.ToexamineActivity.Module.findVerifyModule;
import com.demo.lijiang.view.company.ToexamineActivity.findVerifyActivity;

public class findVerifyPresenter implements IfindVerifyPresenter {
    findVerifyActivity activity;
    findVerifyModule module;

    /**
     * Builds the model with the activity first and this presenter second, matching
     * findVerifyModule's constructor; the model's callbacks then land in this presenter.
     */
    public findVerifyPresenter(findVerifyActivity findVerifyActivity) {
       this.activity=findVerifyActivity;
       module=new findVerifyModule(findVerifyActivity,this);
    }

    @Override
    public void findVerify(String token) {
        module.findVerify(token);
    }

    @Override
    public void findVerifySuccess(findVerifyResponse response) {
        activity.findVerifySuccess(response);
    }

    @Override
    public void findVerifyError(String value) {
        activity.findVerifyError(value);
    }

    @Override
    public void verifyOperation(String token, String id,String remark) {
        // The arguments keep their order, token, id and remark, all the way to the request object.
        module.verifyOperation(token,id,remark);
    }

    @Override
    public void verifyOperationSuccess(String response) {
         activity.verifyOperationSuccess(response);
    }

    @Override
    public void verifyOperationError(String value) {
        activity.verifyOperationError(value);
    }
}
