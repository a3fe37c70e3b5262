/*
 * Carries out the order-writing screen's network calls: calendar and period availability, listing
 * and deleting contacts, performance time, saving an order, unpaid-order, group and check-order
 * queries, order-result lookup and the customer-service contact. Each method builds an anonymous
 * listener that routes the result or error message to a named presenter method. Most methods also
 * turn their arguments into a request object sent as a UTF-8 JSON body. Every call goes through
 * the HttpFactory singleton wrapped in an HttpProgressSubscriber. The presenter and activity given
 * to the constructor are the only shared state, and all results return through that presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.DeleteContactRequest;
import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.request.CalendarinformationRequest;
import com.demo.lijiang.entity.request.FormanceTimeRequest;
import com.demo.lijiang.entity.request.GetContactsRequest;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.request.IscheckorderRequest;
import com.demo.lijiang.entity.request.SelectionperiodRequest;
import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ContactsPersonInfo;
import com.demo.lijiang.entity.response.CreateOrderBody;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.SelectionperiodResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ICalendarinformationModule;
import com.demo.lijiang.presenter.CalendarinformationPresenter;
import com.demo.lijiang.view.activity.WriteOrderActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CalendarinformationModule implements ICalendarinformationModule {
    private CalendarinformationPresenter calendarinformationPresenter;
    private WriteOrderActivity writeOrderActivity;

    /**
     * The constructor takes the presenter first and the activity second, the reverse of
     * AddCommentModule and AllFragmentModule, which take the view first.
     */
    public CalendarinformationModule(CalendarinformationPresenter calendarinformationPresenter, WriteOrderActivity writeOrderActivity) {
        this.calendarinformationPresenter=calendarinformationPresenter;
        this.writeOrderActivity=writeOrderActivity;
    }

    @Override
    public void getcalendarinformation(String startCityName, String endCityName, String startDate, String endDate) {
        HttpSubscriberOnNextListener <CalendarinformationResponse> listener=new HttpSubscriberOnNextListener<CalendarinformationResponse>() {
            @Override
            public void onNext(CalendarinformationResponse response) {
                calendarinformationPresenter.getcalendarinformationSuccess(response);
            }

            @Override
            public void onError(String s) {
                calendarinformationPresenter.getcalendarinformationError(s);
            }
        };
        CalendarinformationRequest request=new CalendarinformationRequest(startCityName,endCityName,startDate,endDate);
        String s = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        // This subscriber gets the application context rather than the activity.
        // getSelectionperiod, getformanceTime and getsaveOrder do the same, while every other
        // method here passes the activity itself.
        HttpFactory.getInstance().getcalendarinformation(new HttpProgressSubscriber<CalendarinformationResponse>(listener,writeOrderActivity.getApplicationContext(),false),body);

    }

    @Override
    public void getSelectionperiod(String startCityName, String endCityName, String startDate, String endDate, String drivePid) {
        HttpSubscriberOnNextListener <SelectionperiodResponse> listener=new HttpSubscriberOnNextListener<SelectionperiodResponse>() {
            @Override
            public void onNext(SelectionperiodResponse response) {
                calendarinformationPresenter.getSelectionperiodSuccess(response);
            }

            @Override
            public void onError(String s) {
                calendarinformationPresenter.getSelectionperiodError(s);
            }
        };

        // Same four values as the calendar request plus drivePid, all passed by position, so their
        // order must match the SelectionperiodRequest constructor.
        SelectionperiodRequest request=new SelectionperiodRequest(startCityName,endCityName,startDate,endDate,drivePid);
        String s = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().getSelectionperiod(new HttpProgressSubscriber<SelectionperiodResponse>(listener,writeOrderActivity.getApplicationContext(),false),body);

    }

    @Override
    public void getContacts(String startDate, String endDate) {
        HttpSubscriberOnNextListener <List<ContactsPersonInfo>> listener=new HttpSubscriberOnNextListener<List<ContactsPersonInfo>>() {
            @Override
            public void onNext(List<ContactsPersonInfo> contactsPersonInfos) {
                // The whole contacts list arrives in one callback and is handed to the presenter
                // unchanged.
                calendarinformationPresenter.getContactsSuccess(contactsPersonInfos);
            }

            @Override
            public void onError(String s) {
                calendarinformationPresenter.getContactsError(s);
            }
        };
        // Only the date range is sent; no contact or phone value is part of this request.
        GetContactsRequest request=new GetContactsRequest(startDate,endDate);
        String s=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        // The subscriber is created with the raw HttpProgressSubscriber type, so the compiler does
        // not tie its element type to the List<ContactsPersonInfo> listener as it does in the
        // other calls.
        HttpFactory.getInstance().getContactsInfo(new HttpProgressSubscriber(listener,writeOrderActivity,false),body);

    }

    @Override
    public void delectContact(String contactsId) {
        HttpSubscriberOnNextListener <String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The reply body is discarded, and success only tells the presenter that the
                // deletion went through.
                calendarinformationPresenter.delectContactSuccess();
            }

            @Override
            public void onError(String s) {
                calendarinformationPresenter.delectContactError(s);
            }
        };
        DeleteContactRequest request=new DeleteContactRequest(contactsId);
        String s=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().deleteContactsInfo(new HttpProgressSubscriber<String>(listener,writeOrderActivity,false),body);
    }

    @Override
    public void getformanceTime(String cityStartCode, String cityEndCode, String startTime, String endTime, String distance, String drivePid) {
        HttpSubscriberOnNextListener <FormanceTimeResponse> listener=new HttpSubscriberOnNextListener<FormanceTimeResponse>() {
            @Override
            public void onNext(FormanceTimeResponse response) {
                calendarinformationPresenter.getformanceTimeSuccess(response);
            }

            @Override
            public void onError(String s) {
                calendarinformationPresenter.getformanceTimeError(s);
            }
        };
        // Six values are passed by position. This request takes city codes, unlike the calendar
        // and period requests, which take city names.
        FormanceTimeRequest request=new FormanceTimeRequest(cityStartCode,cityEndCode,startTime,endTime,distance,drivePid);
        String s=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().getformanceTime(new HttpProgressSubscriber<FormanceTimeResponse>(listener,writeOrderActivity.getApplicationContext(),false),body);
    }

    @Override
    public void getsaveOrder(CreateOrderBody createOrderBody) {
        HttpSubscriberOnNextListener <SaveOrderResponse> listener=new HttpSubscriberOnNextListener<SaveOrderResponse>() {
            @Override
            public void onNext(SaveOrderResponse saveOrderResponse) {
                calendarinformationPresenter.getsaveOrderSuccess(saveOrderResponse);
            }

            @Override
            public void onError(String s) {
                calendarinformationPresenter.getsaveOrderError(s);
            }
        };
        // The caller-built CreateOrderBody is serialized as it is, with no wrapper request, so
        // every field it holds is sent to getsaveOrder.
        String s=new Gson().toJson(createOrderBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().getsaveOrder(new HttpProgressSubscriber<SaveOrderResponse>(listener,writeOrderActivity.getApplicationContext(),false),body);

    }

    @Override
    public void queryUnpaidOrder(String cusPhone, String orderType) {
        HttpSubscriberOnNextListener <String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The raw server string goes to the presenter, which has to interpret it itself.
                calendarinformationPresenter.queryUnpaidOrderSuccess(s);
            }

            @Override
            public void onError(String s) {
                calendarinformationPresenter.queryUnpaidOrderError(s);
            }
        };
        queryUnpaidOrderRequest request=new queryUnpaidOrderRequest(cusPhone,orderType);
        String s=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber<String>(listener,writeOrderActivity,false),body);
    }

    @Override
    public void findCreateOrderResult(String startdate) {
        HttpSubscriberOnNextListener <PayResponse> listener=new HttpSubscriberOnNextListener<PayResponse>() {
            @Override
            public void onNext(PayResponse payResponse) {
                calendarinformationPresenter.findCreateOrderResultSuccess(payResponse);
            }

            @Override
            public void onError(String s) {
                calendarinformationPresenter.findCreateOrderResultError(s);
            }
        };
        // Unlike the other calls, this one builds no JSON body. The startdate string is handed
        // straight to HttpFactory's findCreateOrderResult.
        HttpFactory.getInstance().findCreateOrderResult(new HttpProgressSubscriber<PayResponse>(listener,writeOrderActivity,false),startdate);
    }

    @Override
    public void getGroup(String cusPhone) {
        HttpSubscriberOnNextListener <String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // getGroup passes the reply string on to the presenter without parsing it.
                calendarinformationPresenter.getGroupSuccess(s);
            }

            @Override
            public void onError(String s) {
                calendarinformationPresenter.getGroupError(s);
            }
        };
        GroupIntroductionRequest request= new GroupIntroductionRequest(cusPhone);
        String s=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<String>(listener,writeOrderActivity,false),body);
    }

    @Override
    public void verification(String cusPhone) {
        HttpSubscriberOnNextListener <String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                calendarinformationPresenter.verificationSuccess(s);
            }

            @Override
            public void onError(String s) {
                calendarinformationPresenter.verificationError(s);
            }
        };
        // verification builds the same GroupIntroductionRequest and calls the same getGroup
        // endpoint as getGroup. Only the presenter callbacks differ: verificationSuccess and
        // verificationError.
        GroupIntroductionRequest request= new GroupIntroductionRequest(cusPhone);
        String s=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<String>(listener,writeOrderActivity,false),body);
    }

    @Override
    public void getcheckorder(String cusPhone) {
        HttpSubscriberOnNextListener <String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // getcheckorder reports through the presenter's ischeckorderSuccess and
                // ischeckorderError methods.
                calendarinformationPresenter.ischeckorderSuccess(s);
            }

            @Override
            public void onError(String s) {
                calendarinformationPresenter.ischeckorderError(s);
            }
        };
        // IscheckorderRequest carries only the phone number.
        IscheckorderRequest request=new IscheckorderRequest(cusPhone);
        String s=new Gson().toJson(request);
        RequestBody  body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().getcheckorder(new HttpProgressSubscriber<String>(listener,writeOrderActivity,false),body);
    }

    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener <CustomerServerInfoResponse> listener=new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse o) {
                // A successful call with a null body counts as a failure, so
                // getCustomServerSuccess never receives null.
                if(o!=null)
                    calendarinformationPresenter.getCustomServerSuccess(o);
                else
                    calendarinformationPresenter.getCustomServerError();
            }

            @Override
            public void onError(String s) {
                // The error message is dropped because getCustomServerError takes no argument. A
                // failed request and a null reply therefore look the same to the presenter.
                calendarinformationPresenter.getCustomServerError();
            }
        };
        // No request body is sent: getCustomerServer takes only the subscriber.
        HttpFactory.getInstance().getCustomerServer(new HttpProgressSubscriber<CustomerServerInfoResponse>(listener,writeOrderActivity,false));
    }
}
