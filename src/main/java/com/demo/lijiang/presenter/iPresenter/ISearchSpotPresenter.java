/*
 * Declares the same searchXl request and callback signatures as ISearchPresenter, so one method
 * body can satisfy both.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.SearchResponse;

public interface ISearchSpotPresenter {

    void searchXl(String token,String page,String label,String province,String city);
    void searchXlSuccess(SearchResponse result);
    void searchXlError(String result);
}
