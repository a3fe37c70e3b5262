/*
 * Pairs an order batch number with a payment type id, both plain strings stored exactly as given.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class MakeorderRequest implements Serializable {
    public MakeorderRequest(String orderBatchNO, String paymentTypeId) {
        this.orderBatchNO = orderBatchNO;
        this.paymentTypeId = paymentTypeId;
    }

    public String orderBatchNO;
    public String paymentTypeId;
}
