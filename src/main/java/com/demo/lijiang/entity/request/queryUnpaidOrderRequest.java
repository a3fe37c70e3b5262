/*
 * A serializable pair of public strings set by the constructor. The same two field names appear on
 * the product bean in findCooperativeSupplierAndProductResult.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class queryUnpaidOrderRequest implements Serializable {

    public queryUnpaidOrderRequest(String productType, String productOnlyNO) {
        this.productType = productType;
        this.productOnlyNO = productOnlyNO;
    }

    public String productType;

    public String productOnlyNO;
}
