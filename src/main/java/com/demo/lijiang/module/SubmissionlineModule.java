/*
 * Sends the requests behind the booking submission screen and reports each outcome to
 * SubmissionlinePresenter. Every public method builds an HttpSubscriberOnNextListener whose onNext
 * calls one Success method on the presenter and whose onError calls the matching Error method. It
 * then hands that listener, wrapped in an HttpProgressSubscriber bound to the activity, to the
 * HttpFactory singleton together with the request. Most methods first turn their arguments into a
 * request object and serialize it with Gson into a UTF-8 JSON body. Contactlist and
 * getCustomServer send no body, and findCreateOrderResult passes its trade number directly. No
 * method returns data, so callers learn results only through the presenter callbacks.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.DeleteContactRequest;
import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.request.BrowseStatisticsResquest;
import com.demo.lijiang.entity.request.CalendarinformationRequest;
import com.demo.lijiang.entity.request.FormanceTimeRequest;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.request.IscheckorderRequest;
import com.demo.lijiang.entity.request.SelectionperiodRequest;
import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.SelectionperiodResponse;
import com.demo.lijiang.entity.response.SubmitorderResponse;
import com.demo.lijiang.entity.response.reserveCheckRes;
import com.demo.lijiang.entity.response.reserveCheckResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ISubmissionlineModule;
import com.demo.lijiang.presenter.SubmissionlinePresenter;
import com.demo.lijiang.view.activity.Submission_lineActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubmissionlineModule implements ISubmissionlineModule{
    /**
     * Passed as the context of every HttpProgressSubscriber this class creates; this class assigns
     * it only in the constructor.
     */
    Submission_lineActivity activity;
    /**
     * Receives every result; each request method reports to exactly one Success/Error pair on it,
     * and never to both for the same reply.
     */
    SubmissionlinePresenter presenter;

    /**
     * Both references are stored as given, with no checks; the presenter is first used inside a
     * callback, not during construction.
     */
    public SubmissionlineModule(Submission_lineActivity activity, SubmissionlinePresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Sends no body, only the subscriber, so the server decides whose contacts are returned.
     */
    @Override
    public void Contactlist() {
        HttpSubscriberOnNextListener<List<ContactlistResponse>> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<List<ContactlistResponse>>() {
            @Override
            public void onNext(List<ContactlistResponse> contactlistResponses) {
                // A null list is reported as an error with an empty message, while an empty but
                // non-null list still reaches ContactlistSuccess, so the presenter must handle
                // zero contacts itself.
                if (contactlistResponses != null) {
                    presenter.ContactlistSuccess(contactlistResponses);
                }else{
                    presenter.ContactlistError("");
                }
            }

            @Override
            public void onError(String msg) {
                presenter.ContactlistError(msg);
            }
        };
        HttpFactory.getInstance().Contactlist(new HttpProgressSubscriber(httpSubscriberOnNextListener, activity, false));
    }

    /**
     * Submits the order the caller has already filled in; nothing is added to or checked on it
     * here.
     */
    @Override
    public void getsaveOrder(SubmitorderResponse submitorderResponse) {
        HttpSubscriberOnNextListener<SaveOrderResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<SaveOrderResponse>() {
            @Override
            public void onNext(SaveOrderResponse response) {
                // The response is forwarded as received, with no null check, unlike Contactlist.
                presenter.getsaveOrderSuccess(response);
            }

            @Override
            public void onError(String msg) {
                presenter.getsaveOrderError(msg);
            }
        };
        // The caller's SubmitorderResponse object itself is the request, so whatever fields Gson
        // maps on it become the JSON keys sent to the server.
        String billartStr = new Gson().toJson(submitorderResponse);
        // Parsed again on each call; every JSON request in this class uses this same media type
        // string.
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody=RequestBody.create(mediaType,billartStr);
         HttpFactory.getInstance().getsaveOrder(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false),requestBody);

    }

    /**
     * Fetches selection-period data; the reply goes unchecked to getSelectionperiodSuccess.
     */
    @Override
    public void getSelectionperiod(String IsDefaultCoupon,String PaymentMethodID,String ProductAttributeMappingID,String ProductId,String Remoteuserid) {
        HttpSubscriberOnNextListener<SelectionperiodResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<SelectionperiodResponse>() {
            @Override
            public void onNext(SelectionperiodResponse response) {
                presenter.getSelectionperiodSuccess(response);
            }

            @Override
            public void onError(String msg) {
                presenter.getSelectionperiodError(msg);
            }
        };
        // The five arguments go into the request in parameter order, and all are plain Strings, so
        // swapping two at a call site compiles but sends the wrong values.
        SelectionperiodRequest subrequest = new SelectionperiodRequest(IsDefaultCoupon,PaymentMethodID,ProductAttributeMappingID,ProductId,Remoteuserid);
        String billartStr = new Gson().toJson(subrequest);
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody body=RequestBody.create(mediaType,billartStr);
        // Shares this endpoint with getSelectionperiodup; the two methods differ only in which
        // presenter callbacks receive the answer.
        HttpFactory.getInstance().getSelectionperiod(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false),body);

    }

    /**
     * Fetches performance-time data for a day and product; the reply goes unchecked to
     * getformanceTimeSuccess.
     */
    @Override
    public void getformanceTime(String couponeCodeStr, String performanceDay, String productId, String subid, String IsPc, String IsDefaultCoupon) {
        HttpSubscriberOnNextListener<FormanceTimeResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<FormanceTimeResponse>() {
            @Override
            public void onNext(FormanceTimeResponse formanceTimeResponse) {
                presenter.getformanceTimeSuccess(formanceTimeResponse);
            }

            @Override
            public void onError(String msg) {
                presenter.getformanceTimeError(msg);
            }
        };
        // Six String arguments in parameter order; for example, a call with IsPc and
        // IsDefaultCoupon swapped would still compile and reach the server.
        FormanceTimeRequest formanceTimeRequest = new FormanceTimeRequest(couponeCodeStr,performanceDay,productId,subid,IsPc,IsDefaultCoupon);
        String billartStr = new Gson().toJson(formanceTimeRequest);
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody body=RequestBody.create(mediaType,billartStr);
        // Same endpoint as getformanceTimeup; only the callbacks used on reply differ.
        HttpFactory.getInstance().getformanceTime(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false),body);
    }

    /**
     * Fetches calendar information; the reply goes unchecked to getcalendarinformationSuccess.
     */
    @Override
    public void getcalendarinformation(String activityId, String paramtypeid, String performanceDay, String remoteUserId) {
        HttpSubscriberOnNextListener<CalendarinformationResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<CalendarinformationResponse>() {
            @Override
            public void onNext(CalendarinformationResponse calendarinformationResponse) {
                presenter.getcalendarinformationSuccess(calendarinformationResponse);
            }

            @Override
            public void onError(String msg) {
                presenter.getcalendarinformationError(msg);
            }
        };
        // The four ids and the day are packed in parameter order, as Strings.
        CalendarinformationRequest calendarinformationRequest = new CalendarinformationRequest(activityId,paramtypeid,performanceDay,remoteUserId);
        String billartStr = new Gson().toJson(calendarinformationRequest);
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody body=RequestBody.create(mediaType,billartStr);
        HttpFactory.getInstance().getcalendarinformation(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false),body);

    }

    /**
     * Checks an order by trade number. The reply is a raw String passed straight to
     * ischeckorderSuccess, so any parsing is left to the presenter.
     */
    @Override
    public void getcheckorder(String TradeNo) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                presenter.ischeckorderSuccess(s);
            }

            @Override
            public void onError(String msg) {
                presenter.ischeckorderError(msg);
            }
        };
        // Only the trade number is wrapped, so the body is a JSON object carrying that one value.
        IscheckorderRequest iscozrderRequest = new IscheckorderRequest(TradeNo);
        String iscozrderRequeststr = new Gson().toJson(iscozrderRequest);
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody body=RequestBody.create(mediaType,iscozrderRequeststr);
        HttpFactory.getInstance().getcheckorder(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false),body);

    }

    /**
     * Deletes one contact by id through the same endpoint TianxieQupiaorenModule.delectContact
     * uses.
     */
    @Override
    public void deleteContact(String concatId) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The returned String is discarded because delectContactSuccess takes no argument,
                // so success only means onNext was called, not what the server replied.
                presenter.delectContactSuccess();
            }

            @Override
            public void onError(String msg) {
                presenter.delectContactError(msg);
            }
        };
        DeleteContactRequest deleteContactRequest = new DeleteContactRequest(concatId);
        String deleteContactRequeststr = new Gson().toJson(deleteContactRequest);
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody body=RequestBody.create(mediaType,deleteContactRequeststr);
        HttpFactory.getInstance().deleteContactsInfo(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false),body);

    }

    /**
     * Builds the same request and calls the same getSelectionperiod endpoint as
     * getSelectionperiod. Only getSelectionperiodupSuccess and getSelectionperiodupError receive
     * the answer, which lets the presenter tell the two requests apart.
     */
    @Override
    public void getSelectionperiodup(String IsDefaultCoupon,String PaymentMethodID,String ProductAttributeMappingID,String ProductId,String Remoteuserid) {
        HttpSubscriberOnNextListener<SelectionperiodResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<SelectionperiodResponse>() {
            @Override
            public void onNext(SelectionperiodResponse response) {
                presenter.getSelectionperiodupSuccess(response);
            }

            @Override
            public void onError(String msg) {
                presenter.getSelectionperiodupError(msg);
            }
        };
        SelectionperiodRequest subrequest = new SelectionperiodRequest(IsDefaultCoupon,PaymentMethodID,ProductAttributeMappingID,ProductId,Remoteuserid);
        String billartStr = new Gson().toJson(subrequest);
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody body=RequestBody.create(mediaType,billartStr);
        HttpFactory.getInstance().getSelectionperiod(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false),body);

    }

    /**
     * Same request and getformanceTime endpoint as getformanceTime, reported instead through
     * getformanceTimeupSuccess and getformanceTimeupError.
     */
    @Override
    public void getformanceTimeup(String couponeCodeStr, String performanceDay, String productId, String subid, String IsPc, String IsDefaultCoupon) {
        HttpSubscriberOnNextListener<FormanceTimeResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<FormanceTimeResponse>() {
            @Override
            public void onNext(FormanceTimeResponse formanceTimeResponse) {
                presenter.getformanceTimeupSuccess(formanceTimeResponse);
            }

            @Override
            public void onError(String msg) {
                presenter.getformanceTimeupError(msg);
            }
        };
        FormanceTimeRequest formanceTimeRequest = new FormanceTimeRequest(couponeCodeStr,performanceDay,productId,subid,IsPc,IsDefaultCoupon);
        String billartStr = new Gson().toJson(formanceTimeRequest);
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody body=RequestBody.create(mediaType,billartStr);
        HttpFactory.getInstance().getformanceTime(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false),body);
    }

    /**
     * Fetches group details by GroupID; the raw String reply goes to getGroupSuccess unparsed.
     */
    @Override
    public void getGroup(String GroupID) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                presenter.getGroupSuccess(s);
            }

            @Override
            public void onError(String msg) {
                presenter.getGroupError(msg);
            }
        };
        GroupIntroductionRequest deleteContactRequest = new GroupIntroductionRequest(GroupID);
        String deleteContactRequeststr = new Gson().toJson(deleteContactRequest);
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody body=RequestBody.create(mediaType,deleteContactRequeststr);
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false),body);
    }

    /**
     * Looks up unpaid orders for an employee id and mobile number. Both are Strings packed in that
     * order, and the raw String reply is passed on as is.
     */
    @Override
    public void queryUnpaidOrder(String employeerId, String mobile) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                presenter.queryUnpaidOrderSuccess(s);
            }

            @Override
            public void onError(String msg) {
                presenter.queryUnpaidOrderError(msg);
            }
        };
        queryUnpaidOrderRequest queryUnpaidOrderRequest = new queryUnpaidOrderRequest(employeerId,mobile);
        String deleteContactRequeststr = new Gson().toJson(queryUnpaidOrderRequest);
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody body=RequestBody.create(mediaType,deleteContactRequeststr);
        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false),body);
    }

    /**
     * Unlike the JSON methods, TradeNo is given to HttpFactory as a plain argument, so how it is
     * put on the request is decided there. The subscriber uses the diamond form but is created the
     * same way as elsewhere.
     */
    @Override
    public void findCreateOrderResult(String TradeNo) {
        HttpSubscriberOnNextListener<PayResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<PayResponse>() {
            @Override
            public void onNext(PayResponse s) {
                // The PayResponse is forwarded without a null check.
                presenter.findCreateOrderResultSuccess(s);
            }

            @Override
            public void onError(String msg) {
                presenter.findCreateOrderResultError(msg);
            }
        };
        HttpFactory.getInstance().findCreateOrderResult(new HttpProgressSubscriber<>(httpSubscriberOnNextListener,activity,false),TradeNo);
    }

    /**
     * Fetches customer-service information, with no request body.
     */
    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener<CustomerServerInfoResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse customerServerInfoResponse) {
                // A null reply and an onError both end in the parameterless getCustomServerError,
                // so the message from onError is dropped and the presenter cannot tell the two
                // cases apart.
                if (customerServerInfoResponse != null) {
                    presenter.getCustomServerSuccess(customerServerInfoResponse);
                }else{
                    presenter.getCustomServerError();
                }
            }

            @Override
            public void onError(String msg) {
                presenter.getCustomServerError();
            }
        };
        HttpFactory.getInstance().getCustomerServer(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false));
    }

    /**
     * Sends five String ids in parameter order; the raw String reply goes to
     * browseStatisticsSuccess unparsed.
     */
    @Override
    public void browseStatistics(String projectId, String remoteUserId, String activityId, String productId, String paramTypeId) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                presenter.browseStatisticsSuccess(s);
            }

            @Override
            public void onError(String msg) {
                presenter.browseStatisticsError(msg);
            }
        };
        BrowseStatisticsResquest resquest = new BrowseStatisticsResquest(projectId,remoteUserId,activityId,productId,paramTypeId);
        String gsonRequest = new Gson().toJson(resquest);
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody body=RequestBody.create(mediaType,gsonRequest);
        HttpFactory.getInstance().browseStatistics(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false),body);
    }

    /**
     * Like getsaveOrder, the caller's reserveCheckRes is serialized directly, so it must be fully
     * filled before this call; the reserveCheckResponse reply is passed on without a null check.
     */
    @Override
    public void reserveCheck(reserveCheckRes reserveCheckRess) {
        HttpSubscriberOnNextListener<reserveCheckResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<reserveCheckResponse>() {
            @Override
            public void onNext(reserveCheckResponse reserveCheckResponse) {
                presenter.reserveCheckSuccess(reserveCheckResponse);
            }

            @Override
            public void onError(String msg) {
                presenter.reserveCheckError(msg);
            }
        };
        String gsonRequest = new Gson().toJson(reserveCheckRess);
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody body=RequestBody.create(mediaType,gsonRequest);
        HttpFactory.getInstance().reserveCheck(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false),body);
}
}
