/*
 * Declares a parameterless notice list request whose success callback receives a List of
 * TravelGuideNoticeResponse.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;

import java.util.List;

public interface ITravelGuideNoticeFragmentPresenter {


    void getTravelGuideNotice();
    void getTravelGuideNoticeSuccess(List<TravelGuideNoticeResponse> result);
    void getTravelGuideNoticeError(String result);


}
