/*
 * Declares a parameterless notice list fetch whose 2 suffix lets one class implement it beside the
 * other notice interfaces.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;

import java.util.List;

public interface ITravelGuideNoticeFragment2Presenter {

    void getTravelGuideNotice2();
    void getTravelGuideNoticeSuccess2(List<TravelGuideNoticeResponse> result);
    void getTravelGuideNoticeError2(String result);

}
