/*
 * Declares a ticket booking query taking scenic id, sort, date and picture strings, with success
 * and error callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.Ticket_BookingRespone;

public interface ITicket_BookingPresenter {


    void getTicket_Booking(String scenicId, String sort, String dateTime, String bigPicture);
    void getTicket_BookingSuccess(Ticket_BookingRespone result);
    void getTicket_BookingError(String result);



}
