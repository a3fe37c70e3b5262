/*
 * Declares success/error callback pairs for an app version config, a customer query, an order
 * count, customer-service info, unread messages and a download. The first three and the
 * customer-service success carry parsed response objects; unread messages and download pass raw
 * strings.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.QueryCustomerResponse;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;
import com.demo.lijiang.entity.response.queryAllOrderCountResponse;

public interface IPersonalFragment {
    void findAppVersionConfigSuccess(findAppVersionConfigResponse response);
    void findAppVersionConfigError(String error);
    void queryCustomerSuccess(QueryCustomerResponse response);
    void queryCustomerError(String error);
    void queryAllOrderCountSuccess(queryAllOrderCountResponse response);
    void queryAllOrderCountError(String error);
    void getCustomServerSuccess(CustomerServerInfoResponse response);
    /**
     * Takes no argument, so no error text reaches the implementer for this failure.
     */
    void getCustomServerError();
    void NoReadMessageSuccess(String response);
    void NoReadMessageError(String error);
    void downloadSuccess(String response);
    void downloadError(String error);
}
