/*
 * Page and then page size, stored as strings, for a paged listing.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class ReceiptRequest implements Serializable {
    public ReceiptRequest(String page, String pagesize) {
        this.page = page;
        this.pagesize = pagesize;
    }

    public String page;
    public String pagesize;
}
