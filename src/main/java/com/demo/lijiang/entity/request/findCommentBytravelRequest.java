/*
 * Paged comment lookup for one travels id. The constructor order is id, page size, then page.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class findCommentBytravelRequest implements Serializable {
    public findCommentBytravelRequest(String travelsId, String pagesize, String page) {
        this.travelsId = travelsId;
        this.pagesize = pagesize;
        this.page = page;
    }

    public String travelsId;
    public String pagesize;
    public String page;
}
