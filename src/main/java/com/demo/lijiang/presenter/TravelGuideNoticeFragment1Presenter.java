/*
 * Loads travel guide notices for a TravelGuideNoticeFragment1 through a
 * TravelGuideNoticeFragment1Module and passes the resulting list or error message back to the
 * fragment. The constructor creates the module with this presenter and the fragment, in that
 * order.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;
import com.demo.lijiang.module.TravelGuideNoticeFragment1Module;
import com.demo.lijiang.presenter.iPresenter.ITravelGuideNoticeFragment1Presenter;
import com.demo.lijiang.view.fragment.TravelGuideNoticeFragment1;

import java.util.List;

public class TravelGuideNoticeFragment1Presenter implements ITravelGuideNoticeFragment1Presenter {

    TravelGuideNoticeFragment1 fragment;
    TravelGuideNoticeFragment1Module module;

    public TravelGuideNoticeFragment1Presenter(TravelGuideNoticeFragment1 fragment) {
        this.fragment = fragment;
        module = new TravelGuideNoticeFragment1Module(this, fragment);
    }

    /**
     * No arguments are sent, so which notices are loaded is fixed by the module, not by the
     * caller.
     */
    @Override
    public void getTravelGuideNotice1() {
        module.getTravelGuideNotice1();
    }

    /**
     * The list reference is passed to the fragment as it is, with no copy or null check here.
     */
    @Override
    public void getTravelGuideNoticeSuccess1(List<TravelGuideNoticeResponse> travelGuideNoticeResponse) {
        fragment.getTravelGuideNoticeSuccess1(travelGuideNoticeResponse);
    }

    @Override
    public void getTravelGuideNoticeError1(String error) {
        fragment.getTravelGuideNoticeError1(error);
    }
}
