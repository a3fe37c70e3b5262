/*
 * Fetches a travels list for a TouristtravelsFragment by passing the request to a
 * TouristtravelsModule and returning the TravelsListResponse or error message to the fragment. The
 * module is created in the constructor with this presenter first and the fragment second.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.TravelsListResponse;
import com.demo.lijiang.module.TouristtravelsModule;
import com.demo.lijiang.presenter.iPresenter.ITouristtravelsPresenter;
import com.demo.lijiang.view.fragment.Home.TouristtravelsFragment;

public class TouristtravelsPresenter implements ITouristtravelsPresenter {

    TouristtravelsModule module;
    TouristtravelsFragment fragment;

    public TouristtravelsPresenter(TouristtravelsFragment fragment) {
        this.fragment = fragment;
        module = new TouristtravelsModule(this, fragment);
    }

    /**
     * queryTravelsLis keeps that spelling through to the module, while the results use
     * queryTravelsList; category code and machine codes go on in that order.
     */
    @Override
    public void queryTravelsLis(String categoryCode, String machineCodes) {
        module.queryTravelsLis(categoryCode, machineCodes);
    }

    @Override
    public void queryTravelsListSuccess(TravelsListResponse travelsListResponse) {
        fragment.queryTravelsListSuccess(travelsListResponse);
    }

    @Override
    public void queryTravelsListError(String error) {
        fragment.queryTravelsListError(error);
    }
}
