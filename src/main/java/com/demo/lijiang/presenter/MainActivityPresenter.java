/*
 * Links Main2Activity to MainActivityModule for three request groups: customer service info, the
 * app version configuration lookup and a download request. Each request is forwarded unchanged,
 * and the results or errors go straight to the activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;
import com.demo.lijiang.module.MainActivityModule;
import com.demo.lijiang.presenter.iPresenter.IMainActivityPresenter;
import com.demo.lijiang.view.activity.Main2Activity;

public class MainActivityPresenter implements IMainActivityPresenter {
    Main2Activity mainActivity;
    MainActivityModule mainActivityModule;

    /**
     * The module receives this presenter first and the activity second; the activity field is set
     * beforehand.
     */
    public MainActivityPresenter(Main2Activity mainActivity) {
        this.mainActivity = mainActivity;
        mainActivityModule = new MainActivityModule(this,mainActivity);
    }

    @Override
    public void getCustomServer() {
        mainActivityModule.getCustomServer();
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse customerServerInfoResponse) {
        mainActivity.getCustomServerSuccess(customerServerInfoResponse);
    }

    /**
     * This error callback passes no message, so the activity only learns that the lookup failed.
     */
    @Override
    public void getCustomServerError() {
        mainActivity.getCustomServerError();
    }

    /**
     * The version String is forwarded as given; the configuration result comes back as a single
     * findAppVersionConfigResponse.
     */
    @Override
    public void findAppVersionConfig(String version) {
        mainActivityModule.findAppVersionConfig(version);
    }

    @Override
    public void findAppVersionConfigSuccess(findAppVersionConfigResponse findAppVersionConfigResponses) {
        mainActivity.findAppVersionConfigSuccess(findAppVersionConfigResponses);
    }

    @Override
    public void findAppVersionConfigError(String error) {
        mainActivity.findAppVersionConfigError(error);
    }

    /**
     * The download callbacks here are named getdownloadSuccess and getdownloadError, but they call
     * downloadSuccess and downloadError on the activity; a rename on either side must be kept in
     * step.
     */
    @Override
    public void getdownload(String s) {
        mainActivityModule.getdownload(s);

    }

    @Override
    public void getdownloadSuccess(String s) {
    mainActivity.downloadSuccess(s);
    }

    @Override
    public void getdownloadError(String error) {
        mainActivity.downloadError(error);
    }
}
