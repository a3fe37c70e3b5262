/*
 * Paging request filtered by a type flag. The constructor order is type flag, then page, then page
 * size.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class MyCollectionRequest implements Serializable {
    public MyCollectionRequest(String typeFlag, String page, String pagesize) {
        this.typeFlag = typeFlag;
        this.page = page;
        this.pagesize = pagesize;
    }

    public String typeFlag;
    public String page;
    public String pagesize;
}
