/*
 * Reports an order batch's id, its number and the amount paid by each method, all kept as strings
 * rather than numbers.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class CheckpayOrderStatusResponse implements Serializable{

    public String orderBatchId;
    public String orderBatchNO;
    public String actualPayAmout;
    public String couponPayAmount;
    public String acountPayAmount;
    public String settlementPayAmount;

}
