/*
 * Declares a travel-guide success callback with its TravelGuideResponse and an error callback with
 * text.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.TravelGuideResponse;

public interface ITravelLatestFragment {
    void getTravelGuideSuccess(TravelGuideResponse response);
    void getTravelGuideError(String error);
}
