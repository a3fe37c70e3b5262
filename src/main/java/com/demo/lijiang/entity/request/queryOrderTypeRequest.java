/*
 * A serializable wrapper for one public string id, set through its single-argument constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class queryOrderTypeRequest implements Serializable {

    public queryOrderTypeRequest(String orderBatchId) {
        this.orderBatchId = orderBatchId;
    }

    public String orderBatchId;
}
