/*
 * Connects the travel recommendation fragment to its module: the fragment asks for a page of
 * travel guides through getTravelGuide, the module is handed both this presenter and the fragment,
 * and results come back through getTravelGuideSuccess or getTravelGuideError, which pass them
 * unchanged to the fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.TravelGuideResponse;
import com.demo.lijiang.module.TravelRecommendModule;
import com.demo.lijiang.presenter.iPresenter.ITravelRecommendPresenter;
import com.demo.lijiang.view.fragment.TravelRecommendFragment;

public class TravelRecommendPresenter implements ITravelRecommendPresenter {
    TravelRecommendFragment travelRecommendFragment;
    TravelRecommendModule travelRecommendModule;
    /**
     * The module is built with this presenter as its callback target, so each presenter owns
     * exactly one module for its fragment.
     */
    public TravelRecommendPresenter(TravelRecommendFragment travelRecommendFragment){
        this.travelRecommendFragment = travelRecommendFragment;
        this.travelRecommendModule = new TravelRecommendModule(this,travelRecommendFragment);
    }

    @Override
    public void getTravelGuide(String page, String pageSize,String type) {
        travelRecommendModule.getTravelGuide(page,pageSize,type);
    }

    @Override
    public void getTravelGuideSuccess(TravelGuideResponse travelGuideResponse) {
        travelRecommendFragment.getTravelGuideSuccess(travelGuideResponse);
    }

    @Override
    public void getTravelGuideError(String msg) {
        travelRecommendFragment.getTravelGuideError(msg);
    }
}
