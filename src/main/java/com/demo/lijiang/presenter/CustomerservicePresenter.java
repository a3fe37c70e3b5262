/*
 * Forwards the customer-service info request from CustomerserviceActivity to CustomerserviceModule
 * and hands the module's result or failure straight back to the activity. The module is created in
 * the constructor with this presenter first and the activity second.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.module.CustomerserviceModule;
import com.demo.lijiang.presenter.iPresenter.ICustomerservicePresenter;
import com.demo.lijiang.view.activity.CustomerserviceActivity;

public class CustomerservicePresenter implements ICustomerservicePresenter {

    CustomerserviceModule customerserviceModule;
    CustomerserviceActivity customerserviceActivity;
    public CustomerservicePresenter(CustomerserviceActivity customerserviceActivity) {
        this.customerserviceActivity = customerserviceActivity;
        this.customerserviceModule = new CustomerserviceModule(this, customerserviceActivity);
    }

    @Override
    public void getCustomServer() {
        customerserviceModule.getCustomServer();
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse response) {
        customerserviceActivity.getCustomServerSuccess(response);
    }

    /**
     * No error message is passed through; the activity only learns that the request failed.
     */
    @Override
    public void getCustomServerError() {
        customerserviceActivity.getCustomServerError();
    }
}
