/*
 * Wraps the single city id sent to list that city's districts; null until set.
 */
package com.demo.lijiang.entity.request;

/**
 * 按城市查询区县 (findDistrictByCityId).
 */
public class findDistrictByCityIdRequest {

    private String cityId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
