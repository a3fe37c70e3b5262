/*
 * Declares a travel guide fetch by type, token and pictureBig, with callbacks for a
 * TravelGuideResponse or error text.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.TravelGuideResponse;

public interface ITravelLatestPresenter {


    void getTravelGuides(String type, String token, String pictureBig);
    void getTravelGuideSuccess(TravelGuideResponse result);
    void getTravelGuideError(String result);


}
