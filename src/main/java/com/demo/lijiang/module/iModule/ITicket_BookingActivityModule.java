/*
 * A single void ticket-booking request by product, start, end and operation.
 */
package com.demo.lijiang.module.iModule;

public interface ITicket_BookingActivityModule {

    void getTicket_Booking(String product_id, String start, String end, String operation);
}
