/*
 * Connects Spots_MoreListActivity to SpotsmoreLisModule for a paged listing. The request and
 * callback names match the scenic-spot ticketing presenter, but results arrive as a
 * SpotsMoreLisResponse and go to a different activity, so the two are not interchangeable.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.SpotsMoreLisResponse;
import com.demo.lijiang.module.SpotsmoreLisModule;
import com.demo.lijiang.presenter.iPresenter.ISpotsmoreLisPresenter;
import com.demo.lijiang.view.activity.Spots_MoreListActivity;

public class SpotsmoreLisPresenter implements ISpotsmoreLisPresenter {
    SpotsmoreLisModule module;
    Spots_MoreListActivity activity;

    public SpotsmoreLisPresenter(Spots_MoreListActivity activity) {
        this.activity = activity;
        // The module takes the presenter before the activity.
        module = new SpotsmoreLisModule(this, activity);
    }

    @Override
    public void getScenicspot_ticketing(String user_id, String token, String page, String page_size) {
        module.getScenicspot_ticketing(user_id, token, page, page_size);
    }

    @Override
    public void getScenicspot_ticketingSuccess(SpotsMoreLisResponse response) {
        activity.getScenicspot_ticketingSuccess(response);
    }

    @Override
    public void getScenicspot_ticketingError(String error) {
        activity.getScenicspot_ticketingError(error);
    }
}
