/*
 * Carries one order batch id in a public field set by the constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class QueryCusOrderRequest implements Serializable {
    public QueryCusOrderRequest(String orderBatchId) {
        this.orderBatchId = orderBatchId;
    }

    public String orderBatchId;
}
