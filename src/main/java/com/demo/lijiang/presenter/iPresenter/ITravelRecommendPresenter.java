/*
 * Declares getTravelGuide with the same parameters and callback types as getTravelGuides in
 * ITravelLatestPresenter.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.TravelGuideResponse;

public interface ITravelRecommendPresenter {



    void getTravelGuide(String type,String token,String pictureBig);
    void getTravelGuideSuccess(TravelGuideResponse result);
    void getTravelGuideError(String result);
}
