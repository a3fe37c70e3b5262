/*
 * Paging request keyed by price type and page code key. Unlike most of its siblings, it does not
 * implement Serializable.
 */
package com.demo.lijiang.entity.request;

public class RouteRequest {

    public RouteRequest(String priceType,String pagesize,String page,String pageCodeKey){
        this.priceType=priceType;
        this.pagesize=pagesize;
        this.page=page;
        this.pageCodeKey=pageCodeKey;
    }

    public String priceType;
    public String pagesize;
    public String page;
    public String pageCodeKey;
}
