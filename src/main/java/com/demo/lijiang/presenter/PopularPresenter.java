/*
 * Requests a page of recommendations from a module and hands the response, or a bare failure
 * signal, back to the popular activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.module.PopularMoudle;
import com.demo.lijiang.presenter.iPresenter.IPopularPresenter;
import com.demo.lijiang.view.activity.PopularActivity;

public class PopularPresenter  implements IPopularPresenter {
    private PopularActivity popularActivity;
    private PopularMoudle popularMoudle;
    public PopularPresenter(PopularActivity popularActivity) {
        this.popularActivity = popularActivity;
        popularMoudle = new PopularMoudle(this,popularActivity);
    }

    @Override
    public void gefindRecommend(String pageSize, String recommendType, String currentPage, String type, String typeID) {
        // Note the parameter order: pageSize first and currentPage third, and the module receives
        // them in that same order.
        popularMoudle.gefindRecommend(pageSize,recommendType,currentPage,type,typeID);
    }

    @Override
    public void getfindRecommendSuccess(FindRecommendRespone respone) {
        popularActivity.getfindRecommendSuccess(respone);
    }

    @Override
    public void getfindRecommendError() {
        // The error callback carries no message, so the activity cannot show a cause from here.
        popularActivity.getfindRecommendError();
    }
}
