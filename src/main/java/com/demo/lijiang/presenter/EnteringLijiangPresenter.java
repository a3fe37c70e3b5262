/*
 * Records a browse-statistics event for a location, given as dot id, dot name, latitude, longitude
 * and openId. The event passes from EnteringLijiangActivity to EnteringLijiangModule, and the
 * result text or error goes back to the activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.EnteringLijiangModule;
import com.demo.lijiang.presenter.iPresenter.IEnteringLijiangPresenter;
import com.demo.lijiang.view.activity.EnteringLijiangActivity;

public class EnteringLijiangPresenter implements IEnteringLijiangPresenter {
    EnteringLijiangActivity activity;
    EnteringLijiangModule module;

    public EnteringLijiangPresenter(EnteringLijiangActivity activity) {
        this.activity = activity;
        this.module = new EnteringLijiangModule(this, activity);
    }

    @Override
    public void browseStatistics(String dotId, String dotName, String lat, String lng, String openId) {
        // Latitude and longitude stay strings; no parsing or validation happens here.
        module.browseStatistics(dotId, dotName, lat, lng, openId);
    }

    @Override
    public void browseStatisticsSuccess(String data) {
        activity.browseStatisticsSuccess(data);
    }

    @Override
    public void browseStatisticsError(String error) {
        activity.browseStatisticsError(error);
    }
}
