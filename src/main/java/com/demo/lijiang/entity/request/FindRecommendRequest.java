/*
 * Asks for a page of recommended items for a date, a platform and an extension type.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class FindRecommendRequest implements Serializable {

    /**
     * date : 2017-09-25
     * page : 1
     * pagesize : 8
     * platform : pc
     * productExtensionType : smart
     */

    public String date;
    public String page;
    public String pagesize;
    public String platform;
    public String productExtensionType;

    /**
     * Takes pagesize before page, unlike GetCommentRequest and GetContactsRequest. Swapping the
     * first two arguments silently asks for the wrong page.
     */
    public FindRecommendRequest(String pagesize, String page, String platform, String date, String productExtensionType) {
        this.pagesize = pagesize;
        this.page = page;
        this.platform = platform;
        this.date = date;
        this.productExtensionType = productExtensionType;
    }

}
