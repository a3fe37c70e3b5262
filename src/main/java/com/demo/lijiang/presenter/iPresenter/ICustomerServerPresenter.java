/*
 * Declares three operations, each a request method with success and error methods. The first
 * fetches customer service info, and its error method takes no argument. The second records a
 * browse statistic from five String fields. The third looks up a group by userId.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;

/**
 * 客服信息Presenter
 */
public interface ICustomerServerPresenter {
    void getCustomServerSuccess(CustomerServerInfoResponse response);

    void getCustomServerError();

    void getCustomServer();


    void browseStatisticsError(String msg);

    void browseStatisticsSuccess(String msg);

    void browseStatistics(String id, String userId,String productId,String findType,String productType);


    void getGroupSuccess(String msg);

    void getGroupError(String msg);

    void getGroup(String userId);
}
