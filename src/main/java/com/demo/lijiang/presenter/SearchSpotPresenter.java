/*
 * Forwards a paged spot search from SearchSpotActivity to SearchSpotModule and hands the
 * SearchResponse or error text back to the activity unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.SearchResponse;
import com.demo.lijiang.module.SearchSpotModule;
import com.demo.lijiang.presenter.iPresenter.ISearchSpotPresenter;
import com.demo.lijiang.view.activity.SearchSpotActivity;

public class SearchSpotPresenter implements ISearchSpotPresenter {
    SearchSpotModule module;
    SearchSpotActivity activity;

    public SearchSpotPresenter(SearchSpotActivity activity) {
        this.activity = activity;
        module = new SearchSpotModule(this,activity);
    }

    @Override
    public void searchXl(String user_id, String token, String search, String page, String order) {
        // The last two strings are page and order, not the keyword and type used by the general
        // search presenter; they are passed on in the same positions.
        module.searchXl(user_id, token, search, page, order);
    }

    @Override
    public void searchXlSuccess(SearchResponse response) {
        activity.searchXlSuccess(response);
    }

    @Override
    public void searchXlError(String error) {
        activity.searchXlError(error);
    }
}
