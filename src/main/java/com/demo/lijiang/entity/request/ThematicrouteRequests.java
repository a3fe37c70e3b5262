/*
 * Adds a tourist route type to the date, platform and page code key triple. All four values are
 * stored exactly as passed.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class ThematicrouteRequests implements Serializable {
    public ThematicrouteRequests(String date, String platform, String pageCodeKey, String touristRouteType) {
        this.date = date;
        this.platform = platform;
        this.pageCodeKey = pageCodeKey;
        this.touristRouteType = touristRouteType;
    }

    public String date;
    public String platform;
    public String pageCodeKey;
    public String touristRouteType;
}
