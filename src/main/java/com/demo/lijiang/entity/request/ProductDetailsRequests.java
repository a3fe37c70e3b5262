/*
 * Identifies one product by organisation id, destination id, destination type, platform and
 * product number. The constructor takes them in that order and stores each one unchanged, with no
 * null or empty checks.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class ProductDetailsRequests implements Serializable {
    public ProductDetailsRequests(String businessOrgId, String destinationID, String destinationType, String platform, String productOnlyNo) {
        this.businessOrgId = businessOrgId;
        this.destinationID = destinationID;
        this.destinationType = destinationType;
        this.platform = platform;
        this.productOnlyNo = productOnlyNo;
    }

    public String businessOrgId;
    public String destinationID;
    public String destinationType;
    public String platform;
    public String productOnlyNo;
}
