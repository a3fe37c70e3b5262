/*
 * Carries the outcome of a payment call as public fields with no behaviour; amounts arrive as
 * text, so any arithmetic must parse them first.
 */
package com.demo.lijiang.entity.cresponse;

import java.io.Serializable;

public class PayResponse implements Serializable {

    /**
     * actualPayAmout : 0
     * couponPayAmount : 0
     * orderAutoTime : 3
     * orderBatchId : 295012
     * orderBatchNO : 295012
     * orderPayStatus : HAVE_PAY
     * orderVerifyStatus : NOT_VERIFY
     * settlementPayAmount : 0
     * businessOrgId ： 1111
     */

    public String actualPayAmout;
    public String couponPayAmount;
    /**
     * Kept as a long, unlike the string ids and amounts around it.
     */
    public long orderAutoTime;
    public String orderBatchId;
    public String orderBatchNO;
    public String orderPayStatus;
    public String orderVerifyStatus;
    public String settlementPayAmount;
    public String businessOrgId;
}
