/*
 * Declares two operations. One is an unpaid-order check by user and product, with a String flag on
 * success. The other is the customer service fetch, whose error callback takes no argument.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;

public interface IHot_Remendetailspresenter {
    void queryUnpaidOrderSuccess(String flag);
    void queryUnpaidOrderError(String msg);
    void queryUnpaidOrder(String userId, String productId);

    void getCustomServerSuccess(CustomerServerInfoResponse response);
    void getCustomServerError();
    void getCustomServer();
}
