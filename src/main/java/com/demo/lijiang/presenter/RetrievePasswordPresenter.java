/*
 * Drives password recovery for RetrievePasswordActivity through RetrievePasswordModule. The flow
 * has the same request and callback pairs as registration: check code, group, verification, and a
 * final retrievePassword call, which reuses RegistRequest as its payload. Requests go to the
 * module unchanged, and Success and Error callbacks go to the activity unchanged, with no toast or
 * other handling here.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.RegistRequest;
import com.demo.lijiang.module.RetrievePasswordModule;
import com.demo.lijiang.presenter.iPresenter.IRetrievePasswordPresenter;
import com.demo.lijiang.view.activity.RetrievePasswordActivity;

public class RetrievePasswordPresenter implements IRetrievePasswordPresenter {
    private RetrievePasswordModule module;
    private RetrievePasswordActivity activity;

    public RetrievePasswordPresenter(RetrievePasswordActivity activity) {
        this.activity = activity;
        module = new RetrievePasswordModule(activity, this);
    }

    @Override
    public void getCheckCode(String phone, String mode) {
        module.getCheckCode(phone, mode);
    }

    @Override
    public void getCheckCodeSuccess() {
        // Check-code success is delegated to the activity, so any message shown to the user comes
        // from there.
        activity.getCheckCodeSuccess();
    }

    @Override
    public void getCheckError(String error) {
        activity.getCheckCodeError(error);
    }

    @Override
    public void retrievePassword(RegistRequest request) {
        module.retrievePassword(request);
    }

    @Override
    public void retrievePasswordSuccess() {
        // The activity's callback names are spelled retreve, not retrieve; calls here must match
        // that spelling.
        activity.retrevePasswordSuccess();
    }

    @Override
    public void retrievePasswordError(String error) {
        activity.retrevePasswordError(error);
    }

    @Override
    public void getGroup(String ticket) {
        module.getGroup(ticket);
    }

    @Override
    public void getGroupSuccess(String response) {
        activity.getGroupSuccess(response);    }

    @Override
    public void getGroupError(String error) {
        activity.getGroupError(error);    }

    @Override
    public void verification(String group_id) {
        module.verification(group_id);
    }

    @Override
    public void verificationSuccess(String response) {
        activity.verificationSuccess(response);
    }

    @Override
    public void verificationError(String error) {
        activity.verificationError(error);
    }
}
