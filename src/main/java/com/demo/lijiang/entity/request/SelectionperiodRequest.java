/*
 * Inputs for a time-control query on one scenic spot and date: organisation id, control date, net
 * type, spot id and control type. They are taken in that constructor order and stored without
 * checks.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class SelectionperiodRequest implements Serializable {
    public SelectionperiodRequest(String businessOrgId, String controlDate, String orderNetType, String scenicSpotsId, String timeControlType) {
        this.businessOrgId = businessOrgId;
        this.controlDate = controlDate;
        this.orderNetType = orderNetType;
        this.scenicSpotsId = scenicSpotsId;
        this.timeControlType = timeControlType;
    }

    public String businessOrgId;
    public String controlDate;
    public String orderNetType;
    public String scenicSpotsId;
    public String timeControlType;

}
