/*
 * Declares a ticketing query with four string filters, answered with Scenicspot_ticketingResponse
 * or a message.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;

public interface IScenicspot_ticketingPresenter {
    void getScenicspot_ticketing(String status, String offset, String address, String is_urgency);
    void getScenicspot_ticketingSuccess(Scenicspot_ticketingResponse data);
    void getScenicspot_ticketingError(String msg);
}
