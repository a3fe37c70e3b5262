/*
 * Records one page view, naming the page, the object viewed, and the viewer's address and
 * position.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class BrowseStatisticsResquest implements Serializable {

    /**
     * pageCodeKey : TOURIST_DESTINATION_DETAIL
     * objId : 65
     * ip : string
     * longitude : string
     * latitude : string
     */

    public String pageCodeKey;
    public String objId;
    public String ip;
    public String longitude;
    public String latitude;

    /**
     * Stores all five values as given, with no checks; the coordinates stay strings.
     */
    public BrowseStatisticsResquest(String pageCodeKey, String objId, String ip, String longitude, String latitude) {
        this.pageCodeKey = pageCodeKey;
        this.objId = objId;
        this.ip = ip;
        this.longitude = longitude;
        this.latitude = latitude;
    }

}
