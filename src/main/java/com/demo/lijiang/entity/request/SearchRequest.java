/*
 * Paged search by scenic spot short name on a date and platform. Page size comes before page, and
 * every value is stored as the raw string given.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class SearchRequest implements Serializable {
    public SearchRequest(String pagesize, String page, String date, String platform, String scenicSpotsShortName) {
        this.pagesize = pagesize;
        this.page = page;
        this.date = date;
        this.platform = platform;
        this.scenicSpotsShortName = scenicSpotsShortName;
    }

    public String pagesize;
    public String page;
    public String date;
    public String platform;
    public String scenicSpotsShortName;


}
