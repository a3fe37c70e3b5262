/*
 * Pairs an order batch number with a type string, both set once in the constructor.
 */
package com.demo.lijiang.entity.request;

public class CancelRefundOrderRequest {
    public String orderBatchNO;
    public String type;

    public CancelRefundOrderRequest(String orderBatchNO, String type) {
        this.orderBatchNO = orderBatchNO;
        this.type = type;
    }
}
