/*
 * Customer-service info callbacks; the failure method takes no argument, so no message is passed.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;

public interface ICustomerserviceActivity {
    void getCustomServerSuccess(CustomerServerInfoResponse customServerInfo);
    void getCustomServerError();
}
