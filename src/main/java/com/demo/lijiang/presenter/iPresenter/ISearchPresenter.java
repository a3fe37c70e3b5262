/*
 * Declares two void requests, searchXl and Scenicspots, so their outcome has to come back through
 * another call, such as the matching Success or Error method.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.SearchResponse;

import java.util.List;

public interface ISearchPresenter {

    void searchXl(String token,String page,String label,String province,String city);
    void searchXlSuccess(SearchResponse result);
    void searchXlError(String result);


    /**
     * Unlike searchXl, whose success gets one SearchResponse, this success receives a List of
     * ScenicspotsResponse.
     */
    void Scenicspots(String token, String keywords);
    void ScenicspotsSuccess(List<ScenicspotsResponse> result);
    void ScenicspotsError(String result);



}
