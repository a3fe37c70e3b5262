/*
 * Page and page size for a paged listing, both kept as strings without parsing.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class MyReleaseRequest implements Serializable {
    public MyReleaseRequest(String page, String pagesize) {
        this.page = page;
        this.pagesize = pagesize;
    }

    public String page;
    public String pagesize;
}
