/*
 * Carries one scenic id string, set by the constructor and read through the public field.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class ProductDetailsRequest implements Serializable {
    public ProductDetailsRequest(String scenicId) {
        this.scenicId = scenicId;
    }

    public String scenicId;
}
