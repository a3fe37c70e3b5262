/*
 * Declares a ticketing request taking four strings, with a success callback for
 * SpotsMoreLisResponse and an error callback for text.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.SpotsMoreLisResponse;

public interface ISpotsmoreLisPresenter {


    void getScenicspot_ticketing(String scenicId,String typeCode,String token,String pictureBig);
    void getScenicspot_ticketingSuccess(SpotsMoreLisResponse result);
    void getScenicspot_ticketingError(String result);



}
