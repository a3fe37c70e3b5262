/*
 * Declares fifteen success/error callback pairs covering the contact list and contact deletion,
 * saving and checking an order, an unpaid-order lookup, calendar, period and time queries, the
 * order-creation result, group and customer-service info, a reserve check and browse statistics.
 * Every error passes a message string except getCustomServerError, which takes no argument.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.SelectionperiodResponse;
import com.demo.lijiang.entity.response.reserveCheckResponse;

import java.util.List;

public interface ISubmissionlineActivity {
    void ContactlistSuccess(List<ContactlistResponse> response);
    void ContactlistError(String error);
    void delectContactSuccess();
    void delectContactError(String error);
    void getsaveOrderSuccess(SaveOrderResponse response);
    void getsaveOrderError(String error);
    void ischeckorderSuccess(String response);
    void ischeckorderError(String error);
    void queryUnpaidOrderSuccess(String response);
    void queryUnpaidOrderError(String error);

    void getcalendarinformationSuccess(CalendarinformationResponse response);
    void getcalendarinformationError(String error);
    void getSelectionperiodSuccess(SelectionperiodResponse response);
    void getSelectionperiodError(String error);
    /**
     * Shares SelectionperiodResponse with getSelectionperiodSuccess; only the method name tells
     * the implementer which request the result belongs to.
     */
    void getSelectionperiodupSuccess(SelectionperiodResponse response);
    void getSelectionperiodupError(String error);

    void getformanceTimeSuccess(FormanceTimeResponse response);
    void getformanceTimeError(String error);

    /**
     * Shares FormanceTimeResponse with getformanceTimeSuccess, so the method name alone separates
     * the two time results.
     */
    void getformanceTimeupSuccess(FormanceTimeResponse response);
    void getformanceTimeupError(String error);

    /**
     * Receives a PayResponse from the cresponse package, unlike the response-package types used by
     * the other callbacks here.
     */
    void findCreateOrderResultSuccess(PayResponse response);
    void findCreateOrderResultError(String error);

    void getGroupSuccess(String response);
    void getGroupError(String error);

    void getCustomServerSuccess(CustomerServerInfoResponse response);
    /**
     * Takes no argument, so no error text reaches the implementer for this failure.
     */
    void getCustomServerError();

    void reserveCheckSuccess(reserveCheckResponse response);
    void reserveCheckError(String error);

    void browseStatisticsSuccess(String response);
    void browseStatisticsError(String error);

}
