/*
 * Callbacks for customer-service info, an app version config lookup and a download. The config
 * success receives a findAppVersionConfigResponse and the download success a String. Only
 * getCustomServerError takes no argument.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;

public interface IMainActivity {
    void getCustomServerSuccess(CustomerServerInfoResponse customServerInfo);
    void getCustomServerError();
    void findAppVersionConfigSuccess(findAppVersionConfigResponse findAppVersionConfigResponse);
    void findAppVersionConfigError(String meg);
    void downloadSuccess(String success);
    void downloadError(String meg);
}
