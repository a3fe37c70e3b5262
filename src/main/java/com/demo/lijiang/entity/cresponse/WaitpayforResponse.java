/*
 * Carries the data returned when an order is set up for payment, as public fields only.
 */
package com.demo.lijiang.entity.cresponse;

import java.io.Serializable;

public class WaitpayforResponse implements Serializable {


    /**
     * actualPayAmout : 0.1000
     * orderBatchId : 388789
     * orderPayBatchNO : 4572
     * thirdPaymentOrderNo : 0
     * amount : 0.1
     * redirectUrl : string
     */

    public String actualPayAmout;
    public String orderBatchId;
    public String orderPayBatchNO;
    public String thirdPaymentOrderNo;
    /**
     * Numeric amount held as a double beside actualPayAmout, which stays a string.
     */
    public double amount;
    public String redirectUrl;
}
