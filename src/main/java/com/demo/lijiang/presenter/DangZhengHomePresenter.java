/*
 * Passes an unread-count query for a user id from DangZhengHomeActivity to DangZhengHomeModule.
 * The module's success text or error text goes back to the activity unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.DangZhengHomeModule;
import com.demo.lijiang.presenter.iPresenter.IDangZhengHomePresenter;
import com.demo.lijiang.view.activity.DangZhengHomeActivity;

public class DangZhengHomePresenter implements IDangZhengHomePresenter {
    DangZhengHomeActivity activity;
    DangZhengHomeModule module;
    public DangZhengHomePresenter(DangZhengHomeActivity activity) {
        this.activity = activity;
        // The module receives both the activity and this presenter when it is constructed.
        this.module = new DangZhengHomeModule(activity, this);
    }

    @Override
    public void queryNoRead(String userId) {
        module.queryNoRead(userId);
    }

    @Override
    public void queryNoReadSuccess(String message) {
        activity.queryNoReadSuccess(message);
    }

    @Override
    public void queryNoReadError(String error) {
        activity.queryNoReadError(error);
    }
}
