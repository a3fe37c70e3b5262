/*
 * Pairs a tourist route id with a price type, both strings set by the constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class TouristRouteRequest implements Serializable {
    public TouristRouteRequest(String touristRouteId, String priceType) {
        this.touristRouteId = touristRouteId;
        this.priceType = priceType;
    }

    public String touristRouteId;
    public String priceType;

}
