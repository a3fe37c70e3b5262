/*
 * Requests customer-service info for GuideActivity through GuideModule. The returned
 * CustomerServerInfoResponse, or a bare error signal, goes back to the activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.module.GuideModule;
import com.demo.lijiang.presenter.iPresenter.IGuidePresenter;
import com.demo.lijiang.view.activity.GuideActivity;

public class GuidePresenter implements IGuidePresenter {
    GuideActivity activity;
    GuideModule module;

    public GuidePresenter(GuideActivity activity) {
        this.activity = activity;
        this.module = new GuideModule(activity, this);
    }

    @Override
    public void getCustomServer() {
        module.getCustomServer();
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse response) {
        activity.getCustomServerSuccess(response);
    }

    /**
     * No message comes with the error, so the activity cannot show the cause of the failure.
     */
    @Override
    public void getCustomServerError() {
        activity.getCustomServerError();
    }
}
