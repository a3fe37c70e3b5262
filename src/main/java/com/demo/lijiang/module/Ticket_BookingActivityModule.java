/*
 * Requests booking data for one product page and reports the result to Ticket_BookingPresenter.
 * The listener forwards onNext and onError to the presenter's Success and Error methods. The
 * request is serialized by Gson into a UTF-8 JSON body and sent through the HttpFactory singleton.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.ProtuctRequest;
import com.demo.lijiang.entity.response.Ticket_BookingRespone;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ITicket_BookingActivityModule;
import com.demo.lijiang.presenter.Ticket_BookingPresenter;
import com.demo.lijiang.view.activity.Ticket_BookingActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Ticket_BookingActivityModule implements ITicket_BookingActivityModule {
    private Ticket_BookingPresenter ticket_bookingPresenter;
    private Ticket_BookingActivity ticket_bookingActivity;
    /**
     * Takes the presenter first and the activity second, the reverse of the other modules'
     * constructors.
     */
    public Ticket_BookingActivityModule(Ticket_BookingPresenter ticket_bookingPresenter,Ticket_BookingActivity ticket_bookingActivity) {
        this.ticket_bookingPresenter=ticket_bookingPresenter;
        this.ticket_bookingActivity=ticket_bookingActivity;
    }
    /**
     * pageIndex travels as a String beside the ids, in parameter order; the reply reaches
     * getTicket_BookingSuccess without a null check.
     */
    @Override
    public void getTicket_Booking(String remoteUserId,String productId,String pageIndex,String paramTypeId) {
        HttpSubscriberOnNextListener httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<Ticket_BookingRespone>() {
            @Override
            public void onNext(Ticket_BookingRespone ticket_bookingRespone) {
                ticket_bookingPresenter.getTicket_BookingSuccess(ticket_bookingRespone);
            }

            @Override
            public void onError(String msg) {
                ticket_bookingPresenter.getTicket_BookingError(msg);
            }
        };

        ProtuctRequest protuctRequest=new ProtuctRequest(remoteUserId,productId,pageIndex,paramTypeId);
        String protuctrequestStr=new Gson().toJson(protuctRequest);
        MediaType mediaType=MediaType.parse("application/json;charset=UTF-8");
        RequestBody body=RequestBody.create(mediaType,protuctrequestStr);
        // The subscriber is given the activity's application context rather than the activity
        // itself, as the other modules pass.
        HttpFactory.getInstance().getTicket_Booking(new HttpProgressSubscriber(httpSubscriberOnNextListener,ticket_bookingActivity.getApplicationContext(),false),body);

    }



}
