/*
 * Connects Scenicspot_ticketingActivity to Scenicspot_ticketingModule for a single paged listing
 * request. getScenicspot_ticketing passes user id, token, page and page size through as strings,
 * and the result returns as a Scenicspot_ticketingResponse or an error string, each handed to the
 * activity unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.module.Scenicspot_ticketingModule;
import com.demo.lijiang.presenter.iPresenter.IScenicspot_ticketingPresenter;
import com.demo.lijiang.view.activity.Scenicspot_ticketingActivity;

public class Scenicspot_ticketingPresenter implements IScenicspot_ticketingPresenter {
    private Scenicspot_ticketingActivity scenicspot_ticketingActivity;
    private Scenicspot_ticketingModule scenicspot_ticketingModule;

    public Scenicspot_ticketingPresenter(Scenicspot_ticketingActivity scenicspot_ticketingActivity) {
        this.scenicspot_ticketingActivity = scenicspot_ticketingActivity;
        // This module takes the presenter before the activity, the reverse of several other
        // modules in this package.
        scenicspot_ticketingModule = new Scenicspot_ticketingModule(this, scenicspot_ticketingActivity);
    }

    @Override
    public void getScenicspot_ticketing(String user_id, String token, String page, String page_size) {
        scenicspot_ticketingModule.getScenicspot_ticketing(user_id, token, page, page_size);
    }

    @Override
    public void getScenicspot_ticketingSuccess(Scenicspot_ticketingResponse response) {
        scenicspot_ticketingActivity.getScenicspot_ticketingSuccess(response);
    }

    @Override
    public void getScenicspot_ticketingError(String error) {
        scenicspot_ticketingActivity.getScenicspot_ticketingError(error);
    }
}
