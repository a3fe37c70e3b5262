/*
 * Carries a single order batch id, set once through the constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class OrderManagerRequest implements Serializable {

    public OrderManagerRequest(String orderBatchId) {
        this.orderBatchId = orderBatchId;
    }

    public String orderBatchId;
}
