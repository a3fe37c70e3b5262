package com.demo.lijiang.entity.request;

import java.io.Serializable;

/**
 * Records a share, forward or collection action on a hotel. There is no constructor, so fields are
 * assigned directly.
 */
public class HotelWebRequest implements Serializable {

    /**
     * wordUserId : string
     * forwardingCollectionJoinType : SHARE_FORWARD
     * businessType : HOTEL
     * ip : string
     * latitude : string
     * minPrice : 21.23
     * longitude : string
     * objId : 124
     * productOnlyNo : b54bc7f50e4923564b859afd0f8bc552
     * maxPrice : 1212.13
     */

    public String wordUserId;
    public String forwardingCollectionJoinType;
    public String businessType;
    public String ip;
    public String latitude;
    /**
     * Prices are text, such as 21.23, so ordering them as strings would not match numeric order.
     */
    public String minPrice;
    public String longitude;
    public String objId;
    /**
     * Product key as text, such as the 32-character sample value.
     */
    public String productOnlyNo;
    public String maxPrice;

}
