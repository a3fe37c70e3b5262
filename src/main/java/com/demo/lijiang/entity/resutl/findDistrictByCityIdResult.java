/*
 * Holds one district of a district lookup: its id and display name, both read-only and left null
 * when the response does not send them.
 */
package com.demo.lijiang.entity.resutl;

/**
 * Description ：区县 (findDistrictByCityId)
 */
public class findDistrictByCityIdResult {

    private String districtId;
    private String districtName;

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }
}
