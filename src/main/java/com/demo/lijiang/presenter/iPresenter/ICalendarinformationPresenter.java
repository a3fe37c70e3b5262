/*
 * Declares the operations used by the calendar screen. They cover calendar data, selectable
 * periods, FormanceTimeResponse lookups, saving an order from a CreateOrderBody, checking an order
 * and fetching a PayResponse by user. They also cover customer service info, listing and deleting
 * contacts, a group lookup, number verification and an unpaid-order query. Each request method has
 * a success method and an error method that share its name. Nothing here fixes the order of calls;
 * that is left to implementations and callers.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ContactsPersonInfo;
import com.demo.lijiang.entity.response.CreateOrderBody;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.SelectionperiodResponse;

import java.util.List;

/**
 *
 * 日历页面接口
 */
public interface ICalendarinformationPresenter {


    void getcalendarinformationSuccess(CalendarinformationResponse response);

    void getcalendarinformationError(String msg);

    /**
     * beginDate and endDate are plain Strings, so no date format is checked at this level.
     */
    void getcalendarinformation(String productId, String beginDate, String endDate, String groupId);


    void getSelectionperiodSuccess(SelectionperiodResponse response);

    void getSelectionperiodError(String msg);

    /**
     * Takes the same date range as getcalendarinformation plus check and productType; its result
     * arrives as a SelectionperiodResponse.
     */
    void getSelectionperiod(String productId, String check, String productType,String beginDate, String endDate);


    void getformanceTimeSuccess(FormanceTimeResponse response);

    void getformanceTimeError(String msg);

    void getformanceTime(String OrderNo, String productType, String teamId, String userId,String productId,String date);


    void getsaveOrderSuccess(SaveOrderResponse response);

    void getsaveOrderError(String msg);

    void getsaveOrder(CreateOrderBody createOrderBody);

    void ischeckorderSuccess(String msg);

    void ischeckorderError(String msg);

    void getcheckorder(String orderId);

    void findCreateOrderResultSuccess(PayResponse response);

    void findCreateOrderResultError(String msg);

    void findCreateOrderResult(String userId);

    void getCustomServerSuccess(CustomerServerInfoResponse response);

    /**
     * Unlike the other error methods in this interface, this one carries no message.
     */
    void getCustomServerError();

    void getCustomServer();

    void getContactsSuccess(List<ContactsPersonInfo> list);

    void getContactsError(String msg);

    /**
     * getContacts is the only method here that takes a token alongside the userId.
     */
    void getContacts(String userId,String token);

    /**
     * Results of deleteContact are matched by the delectContactSuccess and delectContactError
     * methods below.
     */
    void deleteContact(String contactId);

    void delectContactSuccess();

    void delectContactError(String msg);

    void getGroupSuccess(String msg);

    void getGroupError(String msg);

    void getGroup(String userId);

    void verification(String number);

    void verificationSuccess(String msg);

    void verificationError(String msg);

    void queryUnpaidOrder(String userId,String productId);

    void queryUnpaidOrderSuccess(String msg);

    void queryUnpaidOrderError(String flag);
}
