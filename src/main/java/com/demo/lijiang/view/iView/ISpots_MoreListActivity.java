/*
 * Reuses the getScenicspot_ticketing callback names of IScenicspot_ticketingActivity, but the
 * success delivers a SpotsMoreLisResponse instead.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.SpotsMoreLisResponse;

public interface ISpots_MoreListActivity {

    void getScenicspot_ticketingSuccess(SpotsMoreLisResponse response);
    void getScenicspot_ticketingError(String error);
}
