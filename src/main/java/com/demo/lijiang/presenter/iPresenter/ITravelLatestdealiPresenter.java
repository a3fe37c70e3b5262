/*
 * Declares three void requests, browse count, like count and a travels query, each taking a single
 * parms string and paired with success and error callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.TravelLatestdealiResponse;

public interface ITravelLatestdealiPresenter {



    void browseCountUp(String parms);
    void browseCountUpSuccess(String result);
    void browseCountUpError(String result);


    void likeCountUp(String parms);
    void likeCountUpSuccess(String result);
    void likeCountUpError(String result);

    void queryTravels(String parms);
    void queryTravelsSuccess(TravelLatestdealiResponse result);
    void queryTravelsError(String result);






}
