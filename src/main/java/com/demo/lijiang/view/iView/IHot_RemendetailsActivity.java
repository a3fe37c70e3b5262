/*
 * Callbacks for customer-service info, whose failure takes no argument, and for an unpaid-order
 * query whose success result is a String.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;

public interface IHot_RemendetailsActivity {
    void getCustomServerSuccess(CustomerServerInfoResponse customServerInfo);
    void getCustomServerError();
    void queryUnpaidOrderSuccess(String success);
    void queryUnpaidOrderError(String meg);
}
