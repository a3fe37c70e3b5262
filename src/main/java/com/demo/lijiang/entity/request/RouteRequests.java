/*
 * Same fields as the route request plus a tourist route type. The constructor order is price type,
 * page size, page, page code key, then route type, and the class is not Serializable.
 */
package com.demo.lijiang.entity.request;

public class RouteRequests {
    public RouteRequests(String priceType, String pagesize, String page, String pageCodeKey, String touristRouteType) {
        this.priceType = priceType;
        this.pagesize = pagesize;
        this.page = page;
        this.pageCodeKey = pageCodeKey;
        this.touristRouteType = touristRouteType;
    }

    public String priceType;
    public String pagesize;
    public String page;
    public String pageCodeKey;
    public String touristRouteType;
}
