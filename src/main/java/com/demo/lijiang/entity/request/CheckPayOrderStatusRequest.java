/*
 * Identifies a payment by its batch number, third-party order number and payment type for a status
 * check.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class CheckPayOrderStatusRequest implements Serializable{
    /**
     * orderPayBatchNO : 12123
     * thirdPaymentOrderNo : sada3456789098675654324567890897654565456
     * paymentTypeId ： 2
     */

    public String orderPayBatchNO;
    public String thirdPaymentOrderNo;
    public String paymentTypeId;

    /**
     * Stores the three strings as given, with no check that any is non-null or numeric.
     */
    public CheckPayOrderStatusRequest(String orderPayBatchNO, String thirdPaymentOrderNo,String paymentTypeId) {
        this.orderPayBatchNO = orderPayBatchNO;
        this.thirdPaymentOrderNo = thirdPaymentOrderNo;
        this.paymentTypeId = paymentTypeId;
    }

}
