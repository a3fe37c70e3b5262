/*
 * Connects the customer-service-center fragment to CustomerServerCenterModule for three requests:
 * customer-service info, a browse-statistics record for a location, and a group lookup. Calls go
 * from the fragment into this presenter and on to the module. Results come back through the
 * Success and Error methods, which pass them unchanged to the fragment. The module is built in the
 * constructor from this presenter and the fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.module.CustomerServerCenterModule;
import com.demo.lijiang.presenter.iPresenter.ICustomerServerPresenter;
import com.demo.lijiang.view.fragment.Guide.CustomerServerCenterFragment;

public class CustomerServerPresenter implements ICustomerServerPresenter {
    CustomerServerCenterModule customerServerCenterModule;
    CustomerServerCenterFragment customerServerCenterFragment;
    public CustomerServerPresenter(CustomerServerCenterFragment customerServerCenterFragment) {
        this.customerServerCenterFragment = customerServerCenterFragment;
        // The presenter is passed first and the fragment second, the reverse of the view-first
        // order most modules in this package use.
        this.customerServerCenterModule = new CustomerServerCenterModule(this, customerServerCenterFragment);
    }

    @Override
    public void getCustomServer() {
        customerServerCenterModule.getCustomServer();
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse response) {
        customerServerCenterFragment.getCustomServerSuccess(response);
    }

    /**
     * The error callback carries no message, so the fragment gets no detail about the failure.
     */
    @Override
    public void getCustomServerError() {
        customerServerCenterFragment.getCustomServerError();
    }

    @Override
    public void browseStatistics(String dotId, String dotName, String lat, String lng, String openId) {
        customerServerCenterModule.browseStatistics(dotId, dotName, lat, lng, openId);
    }

    @Override
    public void browseStatisticsSuccess(String content) {
        customerServerCenterFragment.browseStatisticsSuccess(content);
    }

    @Override
    public void browseStatisticsError(String error) {
        customerServerCenterFragment.browseStatisticsError(error);
    }

    @Override
    public void getGroup(String groupId) {
        customerServerCenterModule.getGroup(groupId);
    }

    @Override
    public void getGroupSuccess(String content) {
        customerServerCenterFragment.getGroupSuccess(content);
    }

    @Override
    public void getGroupError(String error) {
        customerServerCenterFragment.getGroupError(error);
    }
}
