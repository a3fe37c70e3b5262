/*
 * Carries one search string in a public field set by the constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class findBatchOrderRequest implements Serializable {
    public findBatchOrderRequest(String searchData) {
        this.searchData = searchData;
    }

    public String searchData;
}
