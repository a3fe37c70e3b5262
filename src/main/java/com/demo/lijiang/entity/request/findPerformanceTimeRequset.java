/*
 * A mutable bean of six string fields, all null until set, with plain getters and setters and no
 * checks or derived values.
 */
package com.demo.lijiang.entity.request;

/**
 * Has only the implicit constructor, so every field starts null. The ids are strings even where
 * other beans in this package use numbers, so callers may need to convert them.
 */
public class findPerformanceTimeRequset {

    private String businessOrgId;
    /**
     * Kept as a string, not a date, and no format is enforced, so callers must pass the text form
     * the receiver expects.
     */
    private String controlDate;//场次时间
    private String scenicSpotsId;
    private String stadiumsAreaId;
    private String timeControlType;
    private String orderNetType;

    public String getBusinessOrgId() {
        return businessOrgId;
    }

    public void setBusinessOrgId(String businessOrgId) {
        this.businessOrgId = businessOrgId;
    }

    public String getControlDate() {
        return controlDate;
    }

    public void setControlDate(String controlDate) {
        this.controlDate = controlDate;
    }

    public String getScenicSpotsId() {
        return scenicSpotsId;
    }

    public void setScenicSpotsId(String scenicSpotsId) {
        this.scenicSpotsId = scenicSpotsId;
    }

    public String getStadiumsAreaId() {
        return stadiumsAreaId;
    }

    public void setStadiumsAreaId(String stadiumsAreaId) {
        this.stadiumsAreaId = stadiumsAreaId;
    }

    public String getTimeControlType() {
        return timeControlType;
    }

    public void setTimeControlType(String timeControlType) {
        this.timeControlType = timeControlType;
    }

    public String getOrderNetType() {
        return orderNetType;
    }

    public void setOrderNetType(String orderNetType) {
        this.orderNetType = orderNetType;
    }
}
