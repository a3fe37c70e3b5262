/*
 * Carries one app type string, set by the constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class findAppVersionConfigRequest implements Serializable {
    public findAppVersionConfigRequest(String appType) {
        this.appType = appType;
    }

    public String appType;
}
