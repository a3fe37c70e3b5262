/*
 * Passes the guide-free request from GuidefreeActivity to GuidefreeModule and returns the module's
 * answer to the activity. The list result or error message goes back unchanged through the Success
 * and Error methods.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.GuidefreeResponse;
import com.demo.lijiang.module.GuidefreeModule;
import com.demo.lijiang.presenter.iPresenter.IGuidefreePresenter;
import com.demo.lijiang.view.activity.GuidefreeActivity;

import java.util.List;

public class GuidefreePresenter implements IGuidefreePresenter {
    private GuidefreeModule guidefreeModule;
    private GuidefreeActivity guidefreeActivity;
    /**
     * The module is given this presenter, so it has an object to report its results to.
     */
    public GuidefreePresenter(GuidefreeActivity activity) {
        guidefreeModule = new GuidefreeModule(activity,this);
        guidefreeActivity = activity;
    }

    @Override
    public void getGuidefree() {
        guidefreeModule.getGuidefree();
    }

    @Override
    public void getGuidefreeSuccess(List<GuidefreeResponse> list) {
        guidefreeActivity.getGuidefreeSuccess(list);
    }

    @Override
    public void getGuidefreeError(String e) {
        guidefreeActivity.getGuidefreeError(e);
    }
}
