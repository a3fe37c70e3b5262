/*
 * Paging request with a search key. The constructor takes page size first, but each value still
 * lands in its matching field.
 */
package com.demo.lijiang.entity.request;

public class TravelGuideRequest {
    public TravelGuideRequest(String pageSize, String page, String searchKey) {
        this.searchKey = searchKey;
        this.page = page;
        this.pageSize = pageSize;
    }

    String page;
    String pageSize;
    private String searchKey;
}
