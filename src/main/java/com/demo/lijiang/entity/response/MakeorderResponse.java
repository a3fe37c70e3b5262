/*
 * Groups four public String fields, amount among them, with no accessors or checks.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class MakeorderResponse implements Serializable {



    public String orderPayBatchNO;
    public String thirdPaymentOrderNo;
    public String amount;
    public String redirectUrl;
}
