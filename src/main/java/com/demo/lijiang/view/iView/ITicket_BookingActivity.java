/*
 * Declares a ticket-booking success callback carrying its parsed response and an error callback
 * with text.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.Ticket_BookingRespone;

public interface ITicket_BookingActivity {
    void getTicket_BookingSuccess(Ticket_BookingRespone response);
    void getTicket_BookingError(String error);

}
