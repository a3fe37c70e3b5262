/*
 * Callbacks for a hotel booking view, one success and failure pair per request. Order saving
 * yields a SaveOrderResponse, customer-service info its own response object and the hotel query a
 * List. The remaining successes receive plain Strings. Only getCustomServerError takes no
 * argument.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.QueryHotelResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;

import java.util.List;

public interface IHotel_ReservationActivity {
    void getsaveOrderSuccess(SaveOrderResponse orderInfo);
    void getsaveOrderError(String meg);
    void getCustomServerSuccess(CustomerServerInfoResponse customServerInfo);
    void getCustomServerError();
    void browseStatisticsSuccess(String dark);
    void browseStatisticsError(String meg);
    void queryHotelSuccess(List<QueryHotelResponse> queryHotelResponses);
    void queryHotelError(String meg);
    void queryUnpaidOrderSuccess(String sting);
    void queryUnpaidOrderError(String meg);
    void getGroupSuccess(String message);

    void getGroupError(String msg);
}
