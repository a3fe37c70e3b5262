/*
 * Declares success/error pairs for a search, returning a SearchResponse, and a scenic-spot query,
 * returning a list of ScenicspotsResponse entries.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.SearchResponse;

import java.util.List;

public interface ISearchActivity {
    void searchXlSuccess(SearchResponse response);
    void searchXlError(String error);
    void ScenicspotsSuccess(List<ScenicspotsResponse> response);
    void ScenicspotsError(String error);
}
