/*
 * Declares a success callback carrying the scenic-spot ticketing response and an error callback
 * carrying a message string.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;

public interface IScenicspot_ticketingActivity {
    void getScenicspot_ticketingSuccess(Scenicspot_ticketingResponse response);
    void getScenicspot_ticketingError(String error);
}
