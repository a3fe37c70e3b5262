/*
 * Passes a hotel search from SearchHotelActivity to SearchHotelModule, with paging, keyword and
 * city as strings, and returns the HotelListResponse or error text to the activity unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.module.SearchHotelModule;
import com.demo.lijiang.presenter.iPresenter.ISearchHotelPresenter;
import com.demo.lijiang.view.activity.SearchHotelActivity;

public class SearchHotelPresenter implements ISearchHotelPresenter {
    SearchHotelModule module;
    SearchHotelActivity activity;

    public SearchHotelPresenter(SearchHotelActivity activity) {
        this.activity = activity;
        // The module takes the activity first and this presenter second; one instance serves every
        // search.
        module = new SearchHotelModule(activity, this);
    }

    @Override
    public void HotelList(String user_id, String token, String page, String page_size, String keyword, String city) {
        module.HotelList(user_id, token, page, page_size, keyword, city);
    }

    @Override
    public void HotelListSuccess(HotelListResponse responses) {
        activity.HotelListSuccess(responses);
    }

    @Override
    public void HotelListError(String error) {
        activity.HotelListError(error);
    }
}
