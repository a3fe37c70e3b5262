/*
 * Loads travel guide notices for a TravelGuideNoticeFragment through a
 * TravelGuideNoticeFragmentModule and passes the resulting list or error message back to the
 * fragment. The constructor creates the module with this presenter and the fragment, in that
 * order.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;
import com.demo.lijiang.module.TravelGuideNoticeFragmentModule;
import com.demo.lijiang.presenter.iPresenter.ITravelGuideNoticeFragmentPresenter;
import com.demo.lijiang.view.fragment.TravelGuideNoticeFragment;

import java.util.List;

public class TravelGuideNoticeFragmentPresenter implements ITravelGuideNoticeFragmentPresenter {

    TravelGuideNoticeFragment fragment;
    TravelGuideNoticeFragmentModule module;

    public TravelGuideNoticeFragmentPresenter(TravelGuideNoticeFragment fragment) {
        this.fragment = fragment;
        module = new TravelGuideNoticeFragmentModule(this, fragment);
    }

    /**
     * Takes no arguments, so the caller cannot narrow which notices the module fetches.
     */
    @Override
    public void getTravelGuideNotice() {
        module.getTravelGuideNotice();
    }

    /**
     * The list goes to the fragment as the same reference, with no copy or null check in between.
     */
    @Override
    public void getTravelGuideNoticeSuccess(List<TravelGuideNoticeResponse> travelGuideNoticeResponse) {
        fragment.getTravelGuideNoticeSuccess(travelGuideNoticeResponse);
    }

    @Override
    public void getTravelGuideNoticeError(String error) {
        fragment.getTravelGuideNoticeError(error);
    }
}
