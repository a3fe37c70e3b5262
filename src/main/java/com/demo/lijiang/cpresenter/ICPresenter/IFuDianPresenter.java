/*
 * Declares one payment call for an order batch, taking a payment type, phone and password. The
 * payment result or an error message goes to the two callbacks, whose names differ from
 * payOrderss.
 */
package com.demo.lijiang.cpresenter.ICPresenter;

import com.demo.lijiang.entity.cresponse.WaitpayforResponse;

//-----------------------------------------------------------------
//-----------------------      首页     ----------------------------
//-----------------------------------------------------------------

public interface IFuDianPresenter {
    //    电子支付
    void payOrderss(String orderBatchNO,
                    String paymentTypeId,
                    String userPhone,
                    String userPassword);

    void getpayOrderSuccess(WaitpayforResponse topResponse);

    void getpayOrderError(String s);
}
