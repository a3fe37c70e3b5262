/*
 * Declares a parameterless notice list fetch; the 1 suffix keeps its names apart from the sibling
 * notice interfaces.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;

import java.util.List;

public interface ITravelGuideNoticeFragment1Presenter {

    void getTravelGuideNotice1();
    void getTravelGuideNoticeSuccess1(List<TravelGuideNoticeResponse> result);
    void getTravelGuideNoticeError1(String result);

}
