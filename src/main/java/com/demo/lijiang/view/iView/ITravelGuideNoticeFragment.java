/*
 * Declares a success callback receiving a list of TravelGuideNoticeResponse entries and an error
 * callback receiving text.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;

import java.util.List;

public interface ITravelGuideNoticeFragment {
    void getTravelGuideNoticeSuccess(List<TravelGuideNoticeResponse> response);
    void getTravelGuideNoticeError(String error);

}
