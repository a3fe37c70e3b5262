/*
 * Passes an unread-count query for an orgId from GovernmentActivity to GovernmentModule. The
 * module's result text or error message goes back to the activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.GovernmentModule;
import com.demo.lijiang.presenter.iPresenter.IGovernmentPresenter;
import com.demo.lijiang.view.activity.GovernmentActivity;

public class GovernmentPresenter implements IGovernmentPresenter {
    GovernmentActivity activity;
    GovernmentModule module;

    public GovernmentPresenter(GovernmentActivity activity) {
        this.activity = activity;
        this.module = new GovernmentModule(activity, this);
    }

    @Override
    public void queryNoRead(String orgId) {
        // The orgId string is forwarded as given, with no null or empty check.
        module.queryNoRead(orgId);
    }

    @Override
    public void queryNoReadSuccess(String result) {
        activity.queryNoReadSuccess(result);
    }

    @Override
    public void queryNoReadError(String message) {
        activity.queryNoReadError(message);
    }
}
