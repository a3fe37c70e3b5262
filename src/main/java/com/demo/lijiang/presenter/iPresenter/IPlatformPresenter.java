/*
 * Declares a platform query by status and offset, answered with PlatformResponse or a message.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.PlatformResponse;

public interface IPlatformPresenter {
    void queryPlatform(String status, String offset);
    void queryPlatformSuccess(PlatformResponse data);
    void queryPlatformError(String msg);
}
