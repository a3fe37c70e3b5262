/*
 * A paging request with a query type. page and pagesize are strings, so no numeric range is
 * checked here and the receiver must parse them.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class queryGovTopicDRequest implements Serializable {

    public queryGovTopicDRequest(String queryType, String page, String pagesize) {
        this.queryType = queryType;
        this.page = page;
        this.pagesize = pagesize;
    }

    public String queryType;
    public String page;
    public String pagesize;
}
