/*
 * Relays order-submission traffic between a Submission_lineActivity and a SubmissionlineModule
 * without checking or changing any value. Request methods such as getsaveOrder,
 * getSelectionperiod, queryUnpaidOrder or reserveCheck pass their arguments unchanged to the
 * module. The Success and Error methods take a result or message and hand it to a method of the
 * activity. The only state is the two references, set once in the constructor, and the module is
 * built holding both the activity and this presenter.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.SelectionperiodResponse;
import com.demo.lijiang.entity.response.SubmitorderResponse;
import com.demo.lijiang.entity.response.reserveCheckRes;
import com.demo.lijiang.entity.response.reserveCheckResponse;
import com.demo.lijiang.module.SubmissionlineModule;
import com.demo.lijiang.presenter.iPresenter.ISubmissionlinePresenter;
import com.demo.lijiang.view.activity.Submission_lineActivity;

import java.util.List;

public class SubmissionlinePresenter implements ISubmissionlinePresenter {

    /**
     * Package-private and set only in the constructor; every request method below dereferences
     * module and every result method dereferences activity.
     */
    SubmissionlineModule module;
    Submission_lineActivity activity;

    /**
     * The activity is stored before the module is built, and the module gets the activity first,
     * then this presenter, so the presenter is handed out before its constructor returns.
     */
    public SubmissionlinePresenter(Submission_lineActivity activity) {
        this.activity = activity;
        module = new SubmissionlineModule(activity, this);
    }

    /**
     * Takes no arguments, so the contact list request carries no filter from this side.
     */
    @Override
    public void Contactlist() {
        module.Contactlist();
    }

    @Override
    public void ContactlistSuccess(List<ContactlistResponse> list) {
        activity.ContactlistSuccess(list);
    }

    @Override
    public void ContactlistError(String error) {
        activity.ContactlistError(error);
    }

    /**
     * The same SubmitorderResponse reference goes to the module; the presenter makes no copy, so
     * later changes to that object by the caller are visible through it.
     */
    @Override
    public void getsaveOrder(SubmitorderResponse submitorderResponse) {
        module.getsaveOrder(submitorderResponse);
    }

    @Override
    public void getsaveOrderSuccess(SaveOrderResponse jsonObject) {
        activity.getsaveOrderSuccess(jsonObject);
    }

    @Override
    public void getsaveOrderError(String error) {
        activity.getsaveOrderError(error);
    }

    /**
     * All five parameters are Strings forwarded by position, so swapping two at a call site still
     * compiles; callers must keep exactly this order.
     */
    @Override
    public void getSelectionperiod(String immediatePayment, String cidPassportNumber, String idNumber, String isSelfService, String selectReasonCheck) {
        module.getSelectionperiod(immediatePayment, cidPassportNumber, idNumber, isSelfService, selectReasonCheck);
    }

    @Override
    public void getSelectionperiodSuccess(SelectionperiodResponse selectionperiodResponse) {
        activity.getSelectionperiodSuccess(selectionperiodResponse);
    }

    @Override
    public void getSelectionperiodError(String error) {
        activity.getSelectionperiodError(error);
    }

    /**
     * Six Strings forwarded by position; this order starts with checkAppoint, unlike
     * getformanceTimeup, whose list starts with endDate and has different fields.
     */
    @Override
    public void getformanceTime(String checkAppoint, String machineCodes, String batchCheck, String entryCode, String noBooking, String seatCategoryCode) {
        module.getformanceTime(checkAppoint, machineCodes, batchCheck, entryCode, noBooking, seatCategoryCode);
    }

    @Override
    public void getformanceTimeSuccess(FormanceTimeResponse formanceTimeResponse) {
        activity.getformanceTimeSuccess(formanceTimeResponse);
    }

    @Override
    public void getformanceTimeError(String error) {
        activity.getSelectionperiodError(error);
    }

    /**
     * Date bounds are passed as the caller's strings with no parsing or range check, so an end
     * before the start reaches the module as given.
     */
    @Override
    public void getcalendarinformation(String seatCategoryCode, String startDate, String endDate, String machineCodes) {
        module.getcalendarinformation(seatCategoryCode, startDate, endDate, machineCodes);
    }

    @Override
    public void getcalendarinformationSuccess(CalendarinformationResponse calendarinformationResponse) {
        activity.getcalendarinformationSuccess(calendarinformationResponse);
    }

    @Override
    public void getcalendarinformationError(String error) {
        activity.getcalendarinformationError(error);
    }

    /**
     * Only the order id is sent; the result arrives as a raw String in ischeckorderSuccess, which
     * the activity must parse itself.
     */
    @Override
    public void getcheckorder(String orderId) {
        module.getcheckorder(orderId);
    }

    @Override
    public void ischeckorderSuccess(String data) {
        activity.ischeckorderSuccess(data);
    }

    @Override
    public void ischeckorderError(String error) {
        activity.ischeckorderError(error);
    }

    /**
     * The success callback below has no parameter, so the activity is not told which contactId was
     * removed; a caller deleting several contacts must track the ids itself.
     */
    @Override
    public void deleteContact(String contactId) {
        module.deleteContact(contactId);
    }

    @Override
    public void delectContactSuccess() {
        activity.delectContactSuccess();
    }

    @Override
    public void delectContactError(String error) {
        activity.delectContactError(error);
    }

    /**
     * Same parameter list and order as getSelectionperiod, but it calls a different module method
     * and its results go to the activity's separate up handlers, so the two requests stay apart.
     */
    @Override
    public void getSelectionperiodup(String immediatePayment, String cidPassportNumber, String idNumber, String isSelfService, String selectReasonCheck) {
        module.getSelectionperiodup(immediatePayment,cidPassportNumber,idNumber,isSelfService,selectReasonCheck);
    }

    @Override
    public void getSelectionperiodupSuccess(SelectionperiodResponse selectionperiodResponse) {
        activity.getSelectionperiodupSuccess(selectionperiodResponse);
    }

    @Override
    public void getSelectionperiodupError(String error) {
        activity.getSelectionperiodupError(error);
    }

    /**
     * The parameter seasonCategoryCode here and seatCategoryCode in getformanceTime are distinct
     * inputs; the six values go out in the order received.
     */
    @Override
    public void getformanceTimeup(String endDate, String machineCodes, String seasonCategoryCode, String startDate, String variableCode, String deptDate) {
        module.getformanceTimeup(endDate,machineCodes,seasonCategoryCode,startDate,variableCode,deptDate);
    }

    @Override
    public void getformanceTimeupSuccess(FormanceTimeResponse formanceTimeResponse) {
        activity.getformanceTimeupSuccess(formanceTimeResponse);
    }

    @Override
    public void getformanceTimeupError(String error) {
        activity.getformanceTimeupError(error);
    }

    @Override
    public void getGroup(String groupId) {
        module.getGroup(groupId);
    }

    @Override
    public void getGroupSuccess(String data) {
        activity.getGroupSuccess(data);
    }

    @Override
    public void getGroupError(String error) {
        activity.getGroupError(error);
    }

    /**
     * Parameter ProductCodes keeps its capital letter; both strings are forwarded in order.
     */
    @Override
    public void queryUnpaidOrder(String machineCodes, String ProductCodes) {
        module.queryUnpaidOrder(machineCodes,ProductCodes);
    }

    @Override
    public void queryUnpaidOrderSuccess(String data) {
        activity.queryUnpaidOrderSuccess(data);
    }

    @Override
    public void queryUnpaidOrderError(String error) {
        activity.queryUnpaidOrderError(error);
    }

    /**
     * Unlike most results here, success carries a PayResponse object rather than a String.
     */
    @Override
    public void findCreateOrderResult(String orderId) {
        module.findCreateOrderResult(orderId);
    }

    @Override
    public void findCreateOrderResultSuccess(PayResponse payResponse) {
        activity.findCreateOrderResultSuccess(payResponse);
    }

    @Override
    public void findCreateOrderResultError(String error) {
        activity.findCreateOrderResultError(error);
    }

    @Override
    public void getCustomServer() {
        module.getCustomServer();
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse infoResponse) {
        activity.getCustomServerSuccess(infoResponse);
    }

    /**
     * Takes no message, so the activity only learns that the customer service request failed, not
     * why.
     */
    @Override
    public void getCustomServerError() {
        activity.getCustomServerError();
    }

    /**
     * Five Strings by position, with orderId last; TravelGuidePresenter has a browseStatistics
     * with a different list, so the two are not interchangeable.
     */
    @Override
    public void browseStatistics(String machineCodes, String visitMachine, String categoryCodes, String ProductCodes, String orderId) {
        module.browseStatistics(machineCodes,visitMachine,categoryCodes,ProductCodes,orderId);
    }

    @Override
    public void browseStatisticsSuccess(String json) {
        activity.browseStatisticsSuccess(json);
    }

    @Override
    public void browseStatisticsError(String error) {
        activity.browseStatisticsError(error);
    }

    /**
     * The reserveCheckRes object is passed on as the same reference, not copied here.
     */
    @Override
    public void reserveCheck(reserveCheckRes res) {
        module.reserveCheck(res);
    }

    @Override
    public void reserveCheckSuccess(reserveCheckResponse checkResponse) {
        activity.reserveCheckSuccess(checkResponse);
    }

    @Override
    public void reserveCheckError(String error) {
        activity.reserveCheckError(error);
    }


}
