/*
 * Loads travel guide notices for a TravelGuideNoticeFragment2 through a
 * TravelGuideNoticeFragment2Module and passes the resulting list or error message back to the
 * fragment. The constructor creates the module with this presenter and the fragment, in that
 * order.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;
import com.demo.lijiang.module.TravelGuideNoticeFragment2Module;
import com.demo.lijiang.presenter.iPresenter.ITravelGuideNoticeFragment2Presenter;
import com.demo.lijiang.view.fragment.TravelGuideNoticeFragment2;

import java.util.List;

public class TravelGuideNoticeFragment2Presenter implements ITravelGuideNoticeFragment2Presenter {

    TravelGuideNoticeFragment2 fragment;
    TravelGuideNoticeFragment2Module module;

    public TravelGuideNoticeFragment2Presenter(TravelGuideNoticeFragment2 fragment) {
        this.fragment = fragment;
        module = new TravelGuideNoticeFragment2Module(this, fragment);
    }

    /**
     * Takes no arguments, so the notice selection depends on the module alone.
     */
    @Override
    public void getTravelGuideNotice2() {
        module.getTravelGuideNotice2();
    }

    /**
     * The fragment receives the same list reference; the presenter neither copies it nor checks it
     * for null.
     */
    @Override
    public void getTravelGuideNoticeSuccess2(List<TravelGuideNoticeResponse> travelGuideNoticeResponse) {
        fragment.getTravelGuideNoticeSuccess2(travelGuideNoticeResponse);
    }

    @Override
    public void getTravelGuideNoticeError2(String error) {
        fragment.getTravelGuideNoticeError2(error);
    }
}
