package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.PlatformResponse;

/**
 * Declares a success callback carrying a PlatformResponse and an error callback carrying a
 * message.
 */
public interface IPlatformFragment {
    void queryPlatformSuccess(PlatformResponse response);
    void queryPlatformError(String error);
}
