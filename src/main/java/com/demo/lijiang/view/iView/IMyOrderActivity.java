/*
 * Callbacks for loading orders, delivered as an OrderInfoResponse, and for customer-service info,
 * whose failure method takes no argument.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.OrderInfoResponse;

public interface IMyOrderActivity {
    void getOrderSuccess(OrderInfoResponse orderInfo);;
    void getOrderError(String meg);;
    void getCustomServerSuccess(CustomerServerInfoResponse customServerInfo);;
    void getCustomServerError();;
}
