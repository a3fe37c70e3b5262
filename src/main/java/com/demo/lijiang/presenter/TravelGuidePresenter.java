/*
 * Serves a TravelGuidesFragment with hotel list queries and browse statistics reporting, sending
 * each request to a TravelGuideModule and each result or error message back to the fragment. The
 * module is created in the constructor with this presenter first and the fragment second, and the
 * package-private pair of references is the only state held.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.module.TravelGuideModule;
import com.demo.lijiang.presenter.iPresenter.ITravelGuidePresenter;
import com.demo.lijiang.view.fragment.TravelGuidesFragment;

public class TravelGuidePresenter implements ITravelGuidePresenter {

    TravelGuidesFragment travelGuidesFragment;
    TravelGuideModule travelGuideModule;

    public TravelGuidePresenter(TravelGuidesFragment travelGuidesFragment) {
        this.travelGuidesFragment = travelGuidesFragment;
        travelGuideModule = new TravelGuideModule(this, travelGuidesFragment);
    }

    /**
     * Six Strings go on positionally; the date range and price sort rule are not parsed or
     * validated here, so the caller must supply them in the form the module expects.
     */
    @Override
    public void HotelList(String cityId, String districtId, String keyword, String orderPriceSortRule, String beginDate, String endDate) {
        travelGuideModule.HotelList(cityId, districtId, keyword, orderPriceSortRule, beginDate, endDate);
    }

    @Override
    public void HotelListSuccess(HotelListResponse hotelListResponse) {
        travelGuidesFragment.HotelListSuccess(hotelListResponse);
    }

    @Override
    public void HotelListError(String error) {
        travelGuidesFragment.HotelListError(error);
    }

    /**
     * Parameter order here is pageCallback, machineCodes, categoryCodes, ProductCodes, pageNo,
     * which differs from the browseStatistics in SubmissionlinePresenter.
     */
    @Override
    public void browseStatistics(String pageCallback, String machineCodes, String categoryCodes, String ProductCodes, String pageNo) {
        travelGuideModule.browseStatistics(pageCallback,machineCodes,categoryCodes,ProductCodes,pageNo);
    }

    /**
     * The result is a raw String that the fragment must interpret itself.
     */
    @Override
    public void browseStatisticsSuccess(String data) {
        travelGuidesFragment.browseStatisticsSuccess(data);
    }

    @Override
    public void browseStatisticsError(String error) {
        travelGuidesFragment.browseStatisticsError(error);
    }
}
