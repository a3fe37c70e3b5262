/*
 * A serializable carrier of seven public strings, all assigned by its single constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class forwardCollectionRequest implements Serializable {

    /**
     * Arguments bind by position and are all strings, so swapping any two, such as longitude and
     * latitude, still compiles but stores the wrong values.
     */
    public forwardCollectionRequest(String forwardingCollectionJoinType, String objId, String businessType, String ip, String longitude, String latitude,String minPrice) {
        this.forwardingCollectionJoinType = forwardingCollectionJoinType;
        this.objId = objId;
        this.businessType = businessType;
        this.ip = ip;
        this.longitude = longitude;
        this.latitude = latitude;
        this.minPrice=minPrice;
    }

    public String forwardingCollectionJoinType;

    public String objId;

    public String businessType;

    public String ip;

    public String longitude;

    public String latitude;

    /**
     * The price is held as text and never parsed here.
     */
    public String minPrice;
}
