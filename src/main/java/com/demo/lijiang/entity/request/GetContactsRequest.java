/*
 * Holds a page number and a page size as strings for fetching contacts; the constructor takes page
 * first.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class GetContactsRequest implements Serializable {
    /**
     * page : string
     * pagesize : string
     */
    public String page;
    public String pagesize;

    public GetContactsRequest(String page, String pagesize) {
        this.page = page;
        this.pagesize = pagesize;
    }
}
