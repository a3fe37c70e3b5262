/*
 * Identifies one order batch by id, as a string, for a detail lookup.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class GetOrderDetailRequest implements Serializable {

    /**
     * orderBatchId : string
     */

    public String orderBatchId;

    public GetOrderDetailRequest(String orderBatchId) {
        this.orderBatchId = orderBatchId;
    }
}
