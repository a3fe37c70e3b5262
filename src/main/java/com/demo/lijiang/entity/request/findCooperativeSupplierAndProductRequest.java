/*
 * Paged listing for a platform, with page size ahead of page. This class does not implement
 * Serializable.
 */
package com.demo.lijiang.entity.request;

public class findCooperativeSupplierAndProductRequest {
    public findCooperativeSupplierAndProductRequest(String platform, String pagesize, String page) {
        this.platform = platform;
        this.pagesize = pagesize;
        this.page = page;
    }

    public String platform;
    public String pagesize;
    public String page;
}
