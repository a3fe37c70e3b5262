/*
 * Relays registration traffic between RegistorActivity and RegistorModule, in the same pattern as
 * the fragment-based registration presenter but without the document calls. Each request method
 * forwards its arguments unchanged to the module, and each Success or Error method forwards its
 * argument unchanged to the activity. The activity and module are fixed at construction and never
 * replaced.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.RegistRequest;
import com.demo.lijiang.module.RegistorModule;
import com.demo.lijiang.presenter.iPresenter.IRegistorPresenter;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.RegistorActivity;

public class RegistorPresenter implements IRegistorPresenter {
    private RegistorModule registorModule;
    private RegistorActivity registorActivity;

    public RegistorPresenter(RegistorActivity registorActivity) {
        this.registorActivity = registorActivity;
        // The module is built with the activity and this presenter, in that order; a single
        // instance handles every request.
        registorModule = new RegistorModule(registorActivity, this);
    }

    @Override
    public void getCheckCode(String phone, String fontMode) {
        registorModule.getCheckCode(phone, fontMode);

    }

    @Override
    public void getCheckCodeSuccess() {
        // Check-code success is shown as a toast here instead of being passed to the activity.
        ToastUtil.shortToast(registorActivity, "获取动态码成功");
    }

    @Override
    public void getCheckError(String error) {
        registorActivity.getCheckCodeError(error);
    }

    @Override
    public void regist(RegistRequest registRequest) {
        registorModule.regist(registRequest);
    }

    @Override
    public void registSuccess() {
        registorActivity.registorSuccess();
    }

    @Override
    public void registError(String error) {
        registorActivity.registorError(error);
    }

    @Override
    public void getGroup(String ticket) {
        registorModule.getGroup(ticket);
    }

    @Override
    public void getGroupSuccess(String response) {
        registorActivity.getGroupSuccess(response);
    }

    @Override
    public void getGroupError(String error) {
        registorActivity.getGroupError(error);
    }

    @Override
    public void verification(String group_id) {
        registorModule.verification(group_id);
    }

    @Override
    public void verificationSuccess(String response) {
        registorActivity.verificationSuccess(response);
    }

    @Override
    public void verificationError(String error) {
        registorActivity.verificationError(error);
    }
}
