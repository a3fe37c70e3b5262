/*
 * Paged query for one scenic spot on a date and platform. The constructor takes the date first and
 * the spot id last, with page size before page, so argument order must match exactly.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class Scenicspot_ticketingRequest implements Serializable {
    public Scenicspot_ticketingRequest(String date, String platform, String pagesize, String page, String scenicSpotsId) {
        this.date = date;
        this.platform = platform;
        this.pagesize = pagesize;
        this.page = page;
        this.scenicSpotsId = scenicSpotsId;
    }

    public String date;
    public String platform;
    public String pagesize;
    public String page;
    public String scenicSpotsId;


}
