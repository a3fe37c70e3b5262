/*
 * Paging request for one document category. The constructor takes page size before page, so
 * callers must pass them in that order, and both stay strings.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class LijiangchildRequest implements Serializable {
    public LijiangchildRequest(String pagesize, String page, String documentCatagoryNo) {
        this.pagesize = pagesize;
        this.page = page;
        this.documentCatagoryNo = documentCatagoryNo;
    }

    public String pagesize;
    public String page;
    public String documentCatagoryNo;
}
