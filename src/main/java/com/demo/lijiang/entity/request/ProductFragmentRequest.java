/*
 * Query for products at one scenic spot on a given date. The date is a plain string, so its format
 * is whatever the caller passes, and every field is stored without checks.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class ProductFragmentRequest implements Serializable {
    public ProductFragmentRequest(String businessOrgId, String scenicSpotsId, String date, String platform, String productType) {
        this.businessOrgId = businessOrgId;
        this.scenicSpotsId = scenicSpotsId;
        this.date = date;
        this.platform = platform;
        this.productType = productType;
    }

    public String businessOrgId;

    public String scenicSpotsId;

    public String date;

    public String platform;

    public String productType;
}
