/*
 * Declares requests and callbacks for an order submission flow: saving and checking orders,
 * contacts, time slots, calendar data, customer service and browse logging. Each request returns
 * void and most pair with callbacks sharing their prefix, a Success one taking the parsed response
 * and an Error one taking text. Requests and callbacks are both public here, so any holder of this
 * interface can call either.
 */
package com.demo.lijiang.presenter.iPresenter;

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

import java.util.List;

public interface ISubmissionlinePresenter {



    /**
     * Takes a whole SubmitorderResponse object rather than separate strings; its success receives
     * a SaveOrderResponse.
     */
    void getsaveOrder(SubmitorderResponse submitorderResponse);
    void getsaveOrderSuccess(SaveOrderResponse result);
    void getsaveOrderError(String result);




    void getCustomServer();
    void getCustomServerSuccess(CustomerServerInfoResponse result);
    /**
     * Takes no argument, so an implementer receives no error text for this failure.
     */
    void getCustomServerError();



    void Contactlist();
    void ContactlistSuccess(List<ContactlistResponse> result);
    void ContactlistError(String result);


    void deleteContact(String id);
    /**
     * The callbacks for deleteContact use the prefix delectContact, and the success one carries no
     * data.
     */
    void delectContactSuccess();
    void delectContactError(String result);



    /**
     * Success here receives a PayResponse from the cresponse package, not the response package of
     * the other imported result types.
     */
    void findCreateOrderResult(String id);
    void findCreateOrderResultSuccess(PayResponse result);
    void findCreateOrderResultError(String result);




    void getSelectionperiod(String labelId,String agricultureId,String salesNum,String date,String countType);
    void getSelectionperiodSuccess(SelectionperiodResponse result);
    void getSelectionperiodError(String result);


    /**
     * Same five parameters and response type as getSelectionperiod; only the method names tell the
     * two requests and their callbacks apart.
     */
    void getSelectionperiodup(String labelId,String agricultureId,String salesNum,String date,String countType);
    void getSelectionperiodupSuccess(SelectionperiodResponse result);
    void getSelectionperiodupError(String result);



    void reserveCheck(reserveCheckRes reserveCheckRes);
    void reserveCheckSuccess(reserveCheckResponse result);
    void reserveCheckError(String result);



    void browseStatistics(String token,String pictureBig,String rows,String id,String browseType);
    void browseStatisticsSuccess(String result);
    void browseStatisticsError(String result);





    void getformanceTime(String date,String token,String pageSize,String id,String labelId,String type);
    void getformanceTimeSuccess(FormanceTimeResponse result);
    void getformanceTimeError(String result);



    /**
     * Mirrors getformanceTime in parameters and response type, with its own up-suffixed callbacks.
     */
    void getformanceTimeup(String date,String token,String pageSize,String id,String labelId,String type);
    void getformanceTimeupSuccess(FormanceTimeResponse result);
    void getformanceTimeupError(String result);




    void getcalendarinformation(String token,String pictureBig,String date,String id);
    void getcalendarinformationSuccess(CalendarinformationResponse result);
    void getcalendarinformationError(String result);



    void getGroup(String token);
    void getGroupSuccess(String result);
    void getGroupError(String result);





    void queryUnpaidOrder(String token,String id);
    void queryUnpaidOrderSuccess(String result);
    void queryUnpaidOrderError(String result);





    /**
     * Its callbacks use the prefix ischeckorder rather than getcheckorder, and both take a raw
     * String.
     */
    void getcheckorder(String token);
    void ischeckorderSuccess(String result);
    void ischeckorderError(String result);

}
