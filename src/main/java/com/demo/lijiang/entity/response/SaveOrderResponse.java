/*
 * Holds order amounts and identifiers: three amounts as doubles, identifiers as Strings, and the
 * actual paid amount as a String rather than a number.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class SaveOrderResponse implements Serializable{

    public double settlementPayAmount;//自动销售支付金额
    public double couponPayAmount;//手动销售支付金额
    public double acountPayAmount;//预支付金额
    public String orderBatchId;//订单批次号
    public String orderVoucherNo;//订单凭证号
    public String orderBatchNO;//订单批次编号
    public String orderAutoTime;
    public String actualPayAmout;//实付金额
}
