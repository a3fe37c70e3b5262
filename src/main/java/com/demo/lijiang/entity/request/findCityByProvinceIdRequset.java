/*
 * Wraps the single province id sent to list that province's cities; it stays null until set.
 */
package com.demo.lijiang.entity.request;

/**
 * 按省份查询城市 (findCityByProvinceId).
 */
public class findCityByProvinceIdRequset {

    private String provinceId;

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
