/*
 * Holds a page number and a page size, both as strings, for a comment listing.
 */
package com.demo.lijiang.entity.request;

public class GetCommentRequest {

    /**
     * page : 1
     * pagesize : 15
     */

    public String page;
    public String pagesize;

    public GetCommentRequest(String page, String pagesize) {
        this.page = page;
        this.pagesize = pagesize;
    }

}
