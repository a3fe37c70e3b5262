/*
 * The same as queryGovTopicDRequest without queryType: two public string paging fields set by its
 * only constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class queryGovTopicRequest implements Serializable {

    public queryGovTopicRequest(String page, String pagesize) {
        this.page = page;
        this.pagesize = pagesize;
    }

    public String page;
    public String pagesize;
}
