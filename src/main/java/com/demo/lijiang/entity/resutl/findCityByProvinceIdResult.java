/*
 * Holds one city of a city lookup; id and name have getters only, so they are filled by
 * deserialization and stay null when the response omits them.
 */
package com.demo.lijiang.entity.resutl;

/**
 * Description ：城市 (findCityByProvinceId)
 */
public class findCityByProvinceIdResult {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
