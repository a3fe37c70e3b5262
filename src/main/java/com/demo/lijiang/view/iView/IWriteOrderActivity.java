/*
 * Declares twelve success/error callback pairs covering contacts, verification, saving and
 * checking an order, an unpaid-order lookup, calendar, period and time queries, the order-creation
 * result, group and customer-service info. It overlaps ISubmissionlineActivity, but it delivers
 * contacts as ContactsPersonInfo and adds verification. It has no up variants, reserve check or
 * browse statistics.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ContactsPersonInfo;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.SelectionperiodResponse;

import java.util.List;

public interface IWriteOrderActivity {
    void getContactsSuccess(List<ContactsPersonInfo> response);
    void getContactsError(String error);
    void verificationSuccess(String response);
    void verificationError(String error);
    void deleteContactSuccess();
    void deleteContactError(String error);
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

    void getformanceTimeSuccess(FormanceTimeResponse response);
    void getformanceTimeError(String error);

    void findCreateOrderResultSuccess(PayResponse response);
    void findCreateOrderResultError(String error);

    void getGroupSuccess(String response);
    void getGroupError(String error);

    void getCustomServerSuccess(CustomerServerInfoResponse response);
    /**
     * Takes no argument, unlike the other error callbacks here, so no error text reaches the
     * implementer.
     */
    void getCustomServerError();
}
