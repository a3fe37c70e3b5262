/*
 * Holds three order values as public Strings; unlike its siblings, it does not implement
 * Serializable.
 */
package com.demo.lijiang.entity.response;

public class QueryCusOrderResponse {
    public String acountPayAmount;
    public String orderBatchNO;
    public String orderAutoTime;
}
