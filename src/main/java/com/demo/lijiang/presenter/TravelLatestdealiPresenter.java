/*
 * Serves a TravelLatestdealiActivity with a travel detail lookup and two counter updates, browse
 * and like, all keyed by a travel id. Each request goes to a TravelLatestdealiModule unchanged,
 * and each result String, response object or error message goes back to the activity. The module
 * is built in the constructor with the activity first and this presenter second.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.TravelLatestdealiResponse;
import com.demo.lijiang.module.TravelLatestdealiModule;
import com.demo.lijiang.presenter.iPresenter.ITravelLatestdealiPresenter;
import com.demo.lijiang.view.activity.TravelLatestdealiActivity;

public class TravelLatestdealiPresenter implements ITravelLatestdealiPresenter {

    private TravelLatestdealiActivity activity;
    private TravelLatestdealiModule module;

    public TravelLatestdealiPresenter(TravelLatestdealiActivity activity) {
        this.activity = activity;
        module = new TravelLatestdealiModule(activity, this);
    }

    /**
     * Detail arrives as a TravelLatestdealiResponse, while the two counter calls below return raw
     * Strings.
     */
    @Override
    public void queryTravels(String travelId) {
        module.queryTravels(travelId);
    }

    @Override
    public void queryTravelsSuccess(TravelLatestdealiResponse travelLatestdealiResponse) {
        activity.queryTravelsSuccess(travelLatestdealiResponse);
    }

    @Override
    public void queryTravelsError(String error) {
        activity.queryTravelsError(error);
    }

    /**
     * Only the travel id is sent; the presenter keeps no count, so repeated calls each reach the
     * module.
     */
    @Override
    public void browseCountUp(String travelId) {
        module.browseCountUp(travelId);
    }

    @Override
    public void browseCountUpSuccess(String data) {
        activity.browseCountUpSuccess(data);
    }

    @Override
    public void browseCountUpError(String error) {
        activity.browseCountUpError(error);
    }

    /**
     * As with browseCountUp, nothing here blocks duplicate likes for the same travel id.
     */
    @Override
    public void likeCountUp(String travelId) {
        module.likeCountUp(travelId);
    }

    @Override
    public void likeCountUpSuccess(String data) {
        activity.likeCountUpSuccess(data);
    }

    @Override
    public void likeCountUpError(String error) {
        activity.likeCountUpError(error);
    }
}
