/*
 * Page and page size for a paged query. Unlike several siblings, page comes first here.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class QueryPlatformRequest implements Serializable {

    public QueryPlatformRequest(String page, String pagesize) {
        this.page = page;
        this.pagesize = pagesize;
    }

    public String page;
    public String pagesize;
}
