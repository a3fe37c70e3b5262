/*
 * Declares a travels request, queryTravelsLis, whose callbacks are named queryTravelsList and
 * deliver a TravelsListResponse or text.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.TravelsListResponse;

public interface ITouristtravelsPresenter {


    void queryTravelsLis(String tokerId, String id);
    void queryTravelsListSuccess(TravelsListResponse result);
    void queryTravelsListError(String result);





}
