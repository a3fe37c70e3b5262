/*
 * Sends a forward request, made of a user id and a dang id, from DangfenxiangActivity to
 * DangfenxiangModule. The module's success or error message goes back to the activity unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.DangfenxiangModule;
import com.demo.lijiang.presenter.iPresenter.IDangfenxiangPresenter;
import com.demo.lijiang.view.activity.DangfenxiangActivity;

public class DangfenxiangPresenter implements IDangfenxiangPresenter {
    DangfenxiangModule module;
    DangfenxiangActivity activity;
    public DangfenxiangPresenter(DangfenxiangActivity activity) {
        this.activity = activity;
        this.module = new DangfenxiangModule(activity, this);
    }

    @Override
    public void forwardDang(long userId, long dangId) {
        // Both ids are long values and go to the module as given, with no range check.
        module.forwardDang(userId, dangId);
    }

    @Override
    public void forwardSuccess(String message) {
        activity.forwardSuccess(message);
    }

    @Override
    public void forwardError(String error) {
        activity.forwardError(error);
    }
}
