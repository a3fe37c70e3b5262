/*
 * Paged hotel search by short name and net type over a move-in and move-out date pair. All six
 * values are strings passed straight through, so the date format and the order of the two dates
 * are left to the caller.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class SearchHotelRequest implements Serializable {
    public SearchHotelRequest(String page, String pagesize, String orderNetType, String moveInDate, String moveOutDate, String hotelShortName) {
        this.page = page;
        this.pagesize = pagesize;
        this.orderNetType = orderNetType;
        this.moveInDate = moveInDate;
        this.moveOutDate = moveOutDate;
        this.hotelShortName = hotelShortName;
    }

    public String page;
    public String pagesize;
    public String orderNetType;
    public String moveInDate;
    public String moveOutDate;
    public String hotelShortName;

}
