/*
 * Requests travel guides for a TravelLatestFragment from a TravelLatestModule and hands the
 * TravelGuideResponse or error message back to the fragment. The module is built in the
 * constructor with this presenter and the fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.TravelGuideResponse;
import com.demo.lijiang.module.TravelLatestModule;
import com.demo.lijiang.presenter.iPresenter.ITravelLatestPresenter;
import com.demo.lijiang.view.fragment.Hotel.TravelLatestFragment;

public class TravelLatestPresenter implements ITravelLatestPresenter {

    /**
     * Both fields are public and not final, so other classes can read or replace them; replacing
     * the module redirects every later request.
     */
    public TravelLatestFragment travelLatestFragment;
    public TravelLatestModule travelLatestModule;


    public TravelLatestPresenter(TravelLatestFragment travelLatestFragment) {
        this.travelLatestFragment = travelLatestFragment;
        travelLatestModule = new TravelLatestModule(this, travelLatestFragment);
    }

    /**
     * Category code, likes count and browse count go on as Strings in that order; the request is
     * named getTravelGuides, the results getTravelGuide.
     */
    @Override
    public void getTravelGuides(String categoryCode, String likesNum, String browseNum) {
        travelLatestModule.getTravelGuides(categoryCode, likesNum, browseNum);
    }

    @Override
    public void getTravelGuideSuccess(TravelGuideResponse travelGuideResponse) {
        travelLatestFragment.getTravelGuideSuccess(travelGuideResponse);
    }

    @Override
    public void getTravelGuideError(String error) {
        travelLatestFragment.getTravelGuideError(error);
    }
}
