/*
 * Holds the same query as HotelListRequest minus the extension platform, as a distinct class.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class HotelListRequests implements Serializable {

    /**
     * page : 1
     * pagesize : 15
     * orderNetType : PC
     * moveInDate : 2018-01-03
     * moveOutDate : 2018-01-04
     */

    public String page;
    public String pagesize;
    public String orderNetType;
    public String moveInDate;
    public String moveOutDate;

    /**
     * Takes the five arguments in field order; nothing checks the date range or the page values.
     */
    public HotelListRequests(String page, String pagesize, String orderNetType, String moveInDate, String moveOutDate) {
        this.page = page;
        this.pagesize = pagesize;
        this.orderNetType = orderNetType;
        this.moveInDate = moveInDate;
        this.moveOutDate = moveOutDate;
    }

}
