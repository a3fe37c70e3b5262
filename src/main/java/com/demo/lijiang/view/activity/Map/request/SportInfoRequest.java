/*
 * Holds five string parameters for a request as public fields, and is Serializable so an instance
 * can be written out whole.
 */
package com.demo.lijiang.view.activity.Map.request;

import java.io.Serializable;

public class SportInfoRequest implements Serializable{

    public String NavigationMapId, mapProportion, serverType,isMapProportion,isServiceSports;
    /**
     * Copies each argument into its same-named field without checks, so nulls are kept as given.
     */
    public SportInfoRequest(String NavigationMapId , String mapProportion, String serverType,String isMapProportion,String isServiceSports) {
        this.NavigationMapId = NavigationMapId;
        this.mapProportion = mapProportion;
        this.serverType = serverType;
        this.isMapProportion = isMapProportion;
        this.isServiceSports=isServiceSports;
    }
}
