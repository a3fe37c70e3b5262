/*
 * Callbacks for customer-service info, browse statistics and a group query. Unlike the other
 * failure callbacks, which receive a String, getCustomServerError takes no argument.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;

public interface ICustomerServerCenterFragment {
    void getCustomServerSuccess(CustomerServerInfoResponse customServerInfo);
    void getCustomServerError();
    void browseStatisticsSuccess(String dark);
    void browseStatisticsError(String meg);

    void getGroupSuccess(String message);

    void getGroupError(String msg);
}
