/*
 * Serves SearchActivity with two request pairs sent to SearchModule: searchXl, a paged keyword
 * search with a type argument, and Scenicspots, which needs only a user id and token and returns a
 * list. Each request passes its arguments through unchanged, and each Success or Error result goes
 * back to the activity unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.SearchResponse;
import com.demo.lijiang.module.SearchModule;
import com.demo.lijiang.presenter.iPresenter.ISearchPresenter;
import com.demo.lijiang.view.activity.SearchActivity;

import java.util.List;

public class SearchPresenter implements ISearchPresenter {
    SearchModule module;
    SearchActivity activity;

    public SearchPresenter(SearchActivity activity) {
        this.activity = activity;
        // SearchModule receives the presenter before the activity; the argument order differs
        // between modules in this package.
        module = new SearchModule(this, activity);
    }

    @Override
    public void searchXl(String user_id, String token, String keyword, String page, String type) {
        module.searchXl(user_id, token, keyword, page, type);
    }

    @Override
    public void searchXlSuccess(SearchResponse response) {
        activity.searchXlSuccess(response);
    }

    @Override
    public void searchXlError(String error) {
        activity.searchXlError(error);
    }

    @Override
    public void Scenicspots(String userid, String token) {
        module.Scenicspots(userid, token);
    }

    @Override
    public void ScenicspotsSuccess(List<ScenicspotsResponse> responses) {
        activity.ScenicspotsSuccess(responses);
    }

    @Override
    public void ScenicspotsError(String error) {
        activity.ScenicspotsError(error);
    }
}
