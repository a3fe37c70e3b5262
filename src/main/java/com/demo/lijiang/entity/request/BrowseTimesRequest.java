/*
 * Identifies a page and the object on it whose view count is wanted.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class BrowseTimesRequest implements Serializable {

    /**
     * objId : 65
     * pageCodeKey : TOURIST_DESTINATION_DETAIL
     */

    public String objId;
    public String pageCodeKey;

    /**
     * Takes pageCodeKey first, the reverse of the field order.
     */
    public BrowseTimesRequest(String pageCodeKey, String objId ) {
        this.objId = objId;
        this.pageCodeKey = pageCodeKey;
    }
}
