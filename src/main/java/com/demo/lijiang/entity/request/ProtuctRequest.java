/*
 * Paged product listing for a platform and product type. Page size comes before page in the
 * constructor, and both are strings.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class ProtuctRequest implements Serializable {
    public ProtuctRequest(String platform, String pagesize, String page, String productType) {
        this.platform = platform;
        this.pagesize = pagesize;
        this.page = page;
        this.productType = productType;
    }

    public String platform;
    public String pagesize;
    public String page;
    public String productType;
}
