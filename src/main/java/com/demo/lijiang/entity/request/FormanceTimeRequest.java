/*
 * Asks for time-control data for one scenic spot and stadium area on a given date, filtered by
 * order channel and control type.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class FormanceTimeRequest implements Serializable {

    /**
     * businessOrgId : 1
     * controlDate : 2017-08-18
     * orderNetType : PC
     * scenicSpotsId : 76
     * stadiumsAreaId : 55
     * timeControlType : NONE_ORDER
     */

    public String businessOrgId;
    public String controlDate;
    public String orderNetType;
    public String scenicSpotsId;
    public String stadiumsAreaId;
    public String timeControlType;

    /**
     * Argument order matches field order. All six values are strings stored unchecked, so neither
     * the date format nor the ids are verified here.
     */
    public FormanceTimeRequest(String businessOrgId, String controlDate, String orderNetType, String scenicSpotsId, String stadiumsAreaId, String timeControlType) {
        this.businessOrgId = businessOrgId;
        this.controlDate = controlDate;
        this.orderNetType = orderNetType;
        this.scenicSpotsId = scenicSpotsId;
        this.stadiumsAreaId = stadiumsAreaId;
        this.timeControlType = timeControlType;
    }

}
