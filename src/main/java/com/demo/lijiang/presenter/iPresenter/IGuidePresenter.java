/*
 * Declares the same customer service fetch as ICustomerservicePresenter; its error callback takes
 * no argument.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;

/**
 * 客服信息Presenter
 */
public interface IGuidePresenter {
    void getCustomServerSuccess(CustomerServerInfoResponse response);
    void getCustomServerError();
    void getCustomServer();

}
