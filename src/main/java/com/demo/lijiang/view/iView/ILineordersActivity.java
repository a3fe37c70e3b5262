/*
 * Callback contract for a line-ordering view that issues many requests. Among them are saving an
 * order, looking up routes and contacts, checking orders and deleting a contact. Each request has
 * its own success and failure pair. Successes receive response objects, Lists, Strings or nothing.
 * Failures receive a String message, except getCustomServerError, which takes none.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.TouristRouteResponse;
import com.demo.lijiang.entity.response.lineRouteResponse;

import java.util.List;

public interface ILineordersActivity {
    void getsaveOrderSuccess(SaveOrderResponse orderInfo);
    void getsaveOrderError(String meg);
    void getCustomServerSuccess(CustomerServerInfoResponse customServerInfo);
    void getCustomServerError();
    void browseStatisticsSuccess(String dark);
    void browseStatisticsError(String meg);
    void TouristRouteSuccess(List<TouristRouteResponse> touristRouteResponses);
    void TouristRouteError(String meg);
    void queryUnpaidOrderSuccess(String sting);
    void queryUnpaidOrderError(String meg);
    void ContactlistSuccess(List<ContactlistResponse> contactlistResponses);
    void ContactlistError(String meg);
    void lineRouteSuccess(lineRouteResponse routeResponse);
    void lineRouteError(String meg);
    void ischeckorderSuccess(String sting);
    void ischeckorderError(String meg);
    /**
     * Contact deletion reports success with no data, so the implementer must already hold whatever
     * it needs to update afterwards.
     */
    void delectContactSuccess();
    void delectContactError(String meg);
    void getGroupSuccess(String message);

    void getGroupError(String msg);
}
