/*
 * Page and page size, plus an order batch number that narrows the paged listing.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class ReceiptRequests implements Serializable {
    public ReceiptRequests(String page, String pagesize, String orderBatchNO) {
        this.page = page;
        this.pagesize = pagesize;
        this.orderBatchNO = orderBatchNO;
    }

    public String page;
    public String pagesize;
    public String orderBatchNO;
}
