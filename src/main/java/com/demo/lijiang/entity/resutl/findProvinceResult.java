/*
 * Holds one province of the province list; id and name have no setters, so deserialization is the
 * only way they are filled.
 */
package com.demo.lijiang.entity.resutl;

/**
 * Description ：省份 (findProvince)
 */
public class findProvinceResult {

    private String provinceId;
    private String provinceName;

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
