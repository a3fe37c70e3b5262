/*
 * Passes a ticket booking request from a Ticket_BookingActivity to a Ticket_BookingActivityModule
 * and relays the response or error message back to the activity. The module is created once, in
 * the constructor, and kept in a private field.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.Ticket_BookingRespone;
import com.demo.lijiang.module.Ticket_BookingActivityModule;
import com.demo.lijiang.presenter.iPresenter.ITicket_BookingPresenter;
import com.demo.lijiang.view.activity.Ticket_BookingActivity;

public class Ticket_BookingPresenter implements ITicket_BookingPresenter {

    private Ticket_BookingActivity ticket_bookingActivity;
    private Ticket_BookingActivityModule ticket_bookingActivityModule;


    public Ticket_BookingPresenter(Ticket_BookingActivity ticket_bookingActivity) {
        this.ticket_bookingActivity = ticket_bookingActivity;
        // This module takes the presenter first and the activity second, the reverse of the
        // SubmissionlineModule call.
        ticket_bookingActivityModule = new Ticket_BookingActivityModule(this, ticket_bookingActivity);
    }

    /**
     * Order id, status, pay type and trade number are forwarded positionally with no check for
     * null or empty values.
     */
    @Override
    public void getTicket_Booking(String orderId, String status, String payType, String tradeNo) {
        ticket_bookingActivityModule.getTicket_Booking(orderId, status,payType, tradeNo);

    }

    @Override
    public void getTicket_BookingSuccess(Ticket_BookingRespone ticket_bookingRespone) {
        ticket_bookingActivity.getTicket_BookingSuccess(ticket_bookingRespone);
    }

    @Override
    public void getTicket_BookingError(String error) {
        ticket_bookingActivity.getTicket_BookingError(error);
    }

}
