/*
 * Has the same two fields as CancelRefundOrderRequest but is a separate class, so the two are not
 * interchangeable.
 */
package com.demo.lijiang.entity.request;

public class CancelRefundOrderRequests {
    public String orderBatchNO;
    public String type;

    public CancelRefundOrderRequests(String orderBatchNO, String type) {
        this.orderBatchNO = orderBatchNO;
        this.type = type;
    }
}
