/*
 * Same pair as ITravelGuideNoticeFragment with a 2 suffix, so a class implementing several gets
 * separate methods.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;

import java.util.List;

public interface ITravelGuideNoticeFragment2 {
    void getTravelGuideNoticeSuccess2(List<TravelGuideNoticeResponse> response);
    void getTravelGuideNoticeError2(String error);

}
