/*
 * Same pair as ITravelGuideNoticeFragment with a 1 suffix, so a class implementing both gets
 * separate methods.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;

import java.util.List;

public interface ITravelGuideNoticeFragment1 {
    void getTravelGuideNoticeSuccess1(List<TravelGuideNoticeResponse> response);
    void getTravelGuideNoticeError1(String error);

}
