/*
 * Declares a version-config lookup, a download by URL and customer-service info, each with success
 * and error callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;

public interface IMainActivityPresenter {
    void findAppVersionConfig(String type);
    void findAppVersionConfigSuccess(findAppVersionConfigResponse data);
    void findAppVersionConfigError(String msg);
    void getdownload(String url);
    void getdownloadSuccess(String data);
    void getdownloadError(String msg);

    void getCustomServer();
    void getCustomServerSuccess(CustomerServerInfoResponse data);
    /**
     * Takes no argument, unlike the other two error callbacks, which receive a message.
     */
    void getCustomServerError();
}
