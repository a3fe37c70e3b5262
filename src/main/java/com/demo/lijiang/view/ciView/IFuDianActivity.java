/*
 * Success and error callbacks for fetching a pending payment order.
 */
package com.demo.lijiang.view.ciView;

import com.demo.lijiang.entity.cresponse.WaitpayforResponse;

public interface IFuDianActivity {
    void getpayOrderSuccess(WaitpayforResponse response);
    void getpayOrderError(String message);

}
