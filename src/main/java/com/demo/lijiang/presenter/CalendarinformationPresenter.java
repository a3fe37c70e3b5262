/*
 * Mediates between WriteOrderActivity and CalendarinformationModule for the order-writing flow:
 * the availability calendar, selection periods and performance times, the contact list and contact
 * deletion, saving the order, unpaid-order and created-order checks, group lookup, two code checks
 * and customer-service info. Request methods hand their arguments to the module positionally. The
 * module was given this presenter in the constructor and answers through the Success and Error
 * pairs, which pass the data to the activity without changing it. The presenter keeps no state
 * beyond its two references, so the activity and the module decide the order of calls.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ContactsPersonInfo;
import com.demo.lijiang.entity.response.CreateOrderBody;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.SelectionperiodResponse;
import com.demo.lijiang.module.CalendarinformationModule;
import com.demo.lijiang.presenter.iPresenter.ICalendarinformationPresenter;
import com.demo.lijiang.view.activity.WriteOrderActivity;

import java.util.List;

public class CalendarinformationPresenter implements ICalendarinformationPresenter {
    private CalendarinformationModule calendarinformationModule;
    private WriteOrderActivity writeOrderActivity;
    public CalendarinformationPresenter(WriteOrderActivity writeOrderActivity){
        this.writeOrderActivity = writeOrderActivity;
        // The module receives this presenter first and the activity second, so it can call back
        // into the Success and Error methods below.
        calendarinformationModule = new CalendarinformationModule(this,writeOrderActivity);
    }
    @Override
    public void getcalendarinformation(String product_id, String start, String end, String token) {
        // The fourth argument is named token here, but it is passed in the module's fourth slot
        // exactly as the activity sends it.
        calendarinformationModule.getcalendarinformation(product_id, start,end,token);
    }

    @Override
    public void getcalendarinformationSuccess(CalendarinformationResponse r) {
        writeOrderActivity.getcalendarinformationSuccess(r);
    }

    @Override
    public void getcalendarinformationError(String a) {
        writeOrderActivity.getcalendarinformationError(a);
    }

    @Override
    public void getSelectionperiod(String date, String Roomarea, String Hotelstar, String Ecommercecitycode, String Scellllevels) {
        // The five strings are forwarded by position, so callers must supply them in the order the
        // module's getSelectionperiod expects, whatever the parameter names here suggest.
        calendarinformationModule.getSelectionperiod(date, Roomarea, Hotelstar,Ecommercecitycode,Scellllevels);
    }

    @Override
    public void getSelectionperiodSuccess(SelectionperiodResponse r) {
        writeOrderActivity.getSelectionperiodSuccess(r);
    }

    @Override
    public void getSelectionperiodError(String a) {
        writeOrderActivity.getSelectionperiodError(a);
    }

    @Override
    public void getformanceTime(String date, String Roomarea, String Hotelstar, String Ecommercecitycode, String Scellllevels, String token) {
        // Forwarded by position like getSelectionperiod, with token added as a sixth argument.
        calendarinformationModule.getformanceTime(date, Roomarea, Hotelstar,Ecommercecitycode,Scellllevels, token);
    }

    @Override
    public void getformanceTimeSuccess(FormanceTimeResponse r) {
        writeOrderActivity.getformanceTimeSuccess(r);
    }

    @Override
    public void getformanceTimeError(String a) {
        writeOrderActivity.getformanceTimeError(a);
    }

    @Override
    public void getContacts(String user_id, String token) {
        // user_id comes before token; contacts come back to getContactsSuccess as a List of
        // ContactsPersonInfo.
        calendarinformationModule.getContacts(user_id,token);
    }

    @Override
    public void getContactsSuccess(List<ContactsPersonInfo> l) {
        writeOrderActivity.getContactsSuccess(l);
    }

    @Override
    public void getContactsError(String a) {
        writeOrderActivity.getContactsError(a);
    }

    @Override
    public void deleteContact(String contactId) {
        // The presenter's deleteContact calls the module's delectContact; the result returns
        // through delectContactSuccess or delectContactError.
        calendarinformationModule.delectContact(contactId);
    }

    @Override
    public void delectContactSuccess() {
        writeOrderActivity.deleteContactSuccess();
    }

    @Override
    public void delectContactError(String a) {
        writeOrderActivity.getContactsError(a);
    }

    @Override
    public void getsaveOrder(CreateOrderBody order) {
        // The same CreateOrderBody instance is passed on without being copied here.
        calendarinformationModule.getsaveOrder(order);

    }
    @Override
    public void getsaveOrderSuccess(SaveOrderResponse order) {
        // A successful save returns a SaveOrderResponse, which the activity receives as is.
        writeOrderActivity.getsaveOrderSuccess(order);

    }
    @Override
    public void getsaveOrderError(String a) {
        writeOrderActivity.getsaveOrderError(a);

    }

    @Override
    public void queryUnpaidOrder(String user_id, String token) {
        calendarinformationModule.queryUnpaidOrder(user_id,token);

    }

    @Override
    public void queryUnpaidOrderSuccess(String order) {
        // The unpaid-order result arrives as a plain String, not a response object, and is passed
        // to the activity unchanged.
        writeOrderActivity.queryUnpaidOrderSuccess(order);

    }

    @Override
    public void queryUnpaidOrderError(String a) {
        writeOrderActivity.queryUnpaidOrderError(a);

    }

    @Override
    public void findCreateOrderResult(String orderId) {
        calendarinformationModule.findCreateOrderResult(orderId);

    }

    @Override
    public void findCreateOrderResultSuccess(PayResponse message) {
        // The created-order check answers with a PayResponse object rather than a String.
        writeOrderActivity.findCreateOrderResultSuccess(message);

    }

    @Override
    public void findCreateOrderResultError(String msg) {
        writeOrderActivity.findCreateOrderResultError(msg);

    }

    @Override
    public void getGroup(String id) {
        // The group lookup takes one id string; both its success and error results are Strings.
        calendarinformationModule.getGroup(id);
    }

    @Override
    public void getGroupSuccess(String r) {
        writeOrderActivity.getGroupSuccess(r);

    }

    @Override
    public void getGroupError(String r) {
        writeOrderActivity.getGroupError(r);

    }

    @Override
    public void verification(String string) {
        // verification and getcheckorder are separate module requests with separate callback
        // pairs; the success and error data of both arrive as Strings.
        calendarinformationModule.verification(string);

    }

    @Override
    public void verificationSuccess(String r) {
        writeOrderActivity.verificationSuccess(r);

    }

    @Override
    public void verificationError(String r) {
        writeOrderActivity.verificationError(r);

    }

    @Override
    public void getcheckorder(String verification_code) {
        // The verification code is forwarded as given; the outcome comes back through
        // ischeckorderSuccess or ischeckorderError.
        calendarinformationModule.getcheckorder(verification_code);

    }

    @Override
    public void ischeckorderSuccess(String r) {
        writeOrderActivity.ischeckorderSuccess(r);

    }

    @Override
    public void ischeckorderError(String r) {
        writeOrderActivity.ischeckorderError(r);

    }

    @Override
    public void getCustomServer() {
        // Takes no arguments; success delivers a CustomerServerInfoResponse to the activity.
        calendarinformationModule.getCustomServer();

    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse r) {
        writeOrderActivity.getCustomServerSuccess(r);

    }

    @Override
    public void getCustomServerError() {
        // Unlike the other error callbacks, this one carries no message, so the activity gets no
        // error text when the customer-service request fails.
        writeOrderActivity.getCustomServerError();

    }
    
    
    
    
}
