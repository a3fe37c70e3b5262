/*
 * Requests a page of hotels for a stay between moveInDate and moveOutDate, for a given order
 * channel and extension platform.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class HotelListRequest implements Serializable {

    /**
     * page : 1
     * pagesize : 15
     * orderNetType : PC
     * extensionPlatform : PC
     * moveInDate : 2018-01-03
     * moveOutDate : 2018-01-04
     */

    public String page;
    public String pagesize;
    public String orderNetType;
    public String extensionPlatform;
    public String moveInDate;
    public String moveOutDate;

    /**
     * The dates stay strings and are never compared, so an out date earlier than the in date
     * passes through unchecked.
     */
    public HotelListRequest(String page, String pagesize, String orderNetType, String extensionPlatform, String moveInDate, String moveOutDate) {
        this.page = page;
        this.pagesize = pagesize;
        this.orderNetType = orderNetType;
        this.extensionPlatform = extensionPlatform;
        this.moveInDate = moveInDate;
        this.moveOutDate = moveOutDate;
    }

}
