/*
 * Requests one page of orders within a group type.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class GetOrderInfoRequest implements Serializable {
    /**
     * pagesize : string
     * page : string
     * groupType : string
     */
    public String pagesize;
    public String page;
    public String groupType;

    /**
     * Takes pagesize first and page second; swapping them requests a different page.
     */
    public GetOrderInfoRequest(String pagesize, String page, String groupType) {
        this.pagesize = pagesize;
        this.page = page;
        this.groupType = groupType;
    }

}
