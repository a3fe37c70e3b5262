/*
 * Declares only the customer service fetch, with a CustomerServerInfoResponse success callback and
 * an argument-less error callback.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;

public interface ICustomerservicePresenter {
    void getCustomServerSuccess(CustomerServerInfoResponse response);

    void getCustomServerError();

    void getCustomServer();


}
