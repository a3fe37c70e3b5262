/*
 * Date, platform and page code key for a route query, each stored as given.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class ThematicrouteRequest implements Serializable {
    public ThematicrouteRequest(String date, String platform, String pageCodeKey) {
        this.date = date;
        this.platform = platform;
        this.pageCodeKey = pageCodeKey;
    }

    public String date;
    public String platform;
    public String pageCodeKey;
}
