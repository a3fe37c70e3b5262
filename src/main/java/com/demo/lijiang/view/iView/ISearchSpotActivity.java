/*
 * Declares the searchXl success/error pair, with the same signatures as in ISearchActivity.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.SearchResponse;

public interface ISearchSpotActivity {
    void searchXlSuccess(SearchResponse response);
    void searchXlError(String error);
}
