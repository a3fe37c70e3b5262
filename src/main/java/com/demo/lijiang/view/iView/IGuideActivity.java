/*
 * Customer-service info callbacks; the failure method takes no argument.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;

public interface IGuideActivity {
    void getCustomServerSuccess(CustomerServerInfoResponse customServerInfo);
    void getCustomServerError();
}
