/*
 * Paged listing for a date and platform. The constructor order is page size, page, date, then
 * platform.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class SpotsmoreLisRequest implements Serializable {
    public SpotsmoreLisRequest(String pagesize, String page, String date, String platform) {
        this.pagesize = pagesize;
        this.page = page;
        this.date = date;
        this.platform = platform;
    }

    public String pagesize;
    public String page;
    public String date;
    public String platform;
}
