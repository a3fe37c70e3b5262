/*
 * Declares six request operations, each with success and error callbacks. They cover
 * customer-service info, version config, download by URL, all-order count, unread messages by id
 * and a customer query. The first three groups match IMainActivityPresenter's signatures, so one
 * implementation can back both.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.QueryCustomerResponse;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;
import com.demo.lijiang.entity.response.queryAllOrderCountResponse;

public interface IPersonalFragmentPresenter {

    void getCustomServer();
    void getCustomServerSuccess(CustomerServerInfoResponse data);
    /**
     * The only error callback here without a message argument.
     */
    void getCustomServerError();

    void findAppVersionConfig(String type);
    void findAppVersionConfigSuccess(findAppVersionConfigResponse data);
    void findAppVersionConfigError(String msg);
    void getdownload(String url);
    void getdownloadSuccess(String data);
    void getdownloadError(String msg);

    void queryAllOrderCount();
    void queryAllOrderCountSuccess(queryAllOrderCountResponse response);
    void queryAllOrderCountError(String msg);

    void NoReadMessage(String id);
    void NoReadMessageSuccess(String data);
    void NoReadMessageError(String msg);

    void queryCustomer();
    void queryCustomerSuccess(QueryCustomerResponse data);
    void queryCustomerError(String msg);

}
