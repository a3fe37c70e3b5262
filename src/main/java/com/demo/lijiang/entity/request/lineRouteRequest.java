/*
 * A serializable holder of three public strings set by position through its only constructor;
 * passing them in the wrong order still compiles.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class lineRouteRequest implements Serializable {

    public lineRouteRequest(String touristRouteId, String pageCodeKey, String priceType) {
        this.touristRouteId = touristRouteId;
        this.pageCodeKey = pageCodeKey;
        this.priceType = priceType;
    }

    public String touristRouteId;

    public String pageCodeKey;

    public String priceType;
}
