/*
 * Requests recommended items for the popular-items activity. gefindRecommend packs its five filter
 * strings into one JSON request, sends it through HttpFactory with a progress subscriber tied to
 * the activity, and reports the result to the presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.FindRecommendRequest;
import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IPopularMoudle;
import com.demo.lijiang.presenter.PopularPresenter;
import com.demo.lijiang.view.activity.PopularActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PopularMoudle implements IPopularMoudle {

    private PopularPresenter popularPresenter;
    private PopularActivity popularActivity;

    public PopularMoudle(PopularPresenter popularPresenter, PopularActivity popularActivity) {
        this.popularPresenter = popularPresenter;
        this.popularActivity = popularActivity;
    }

    @Override
    public void gefindRecommend(String categoryId, String platformId, String regionId, String typeId, String title) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<FindRecommendRespone>() {
            @Override
            public void onNext(FindRecommendRespone response) {
                // A null response is sent to the same error callback as a network failure, so the
                // success callback always gets a non-null object.
                if(null != response){
                    popularPresenter.getfindRecommendSuccess(response);
                }else {
                    popularPresenter.getfindRecommendError();
                }
            }
            @Override
            public void onError(String error) {
                // getfindRecommendError has no parameter, so the error text is discarded and the
                // presenter cannot tell why the request failed.
                popularPresenter.getfindRecommendError();
            }
        };
        FindRecommendRequest request = new FindRecommendRequest(categoryId,platformId,regionId,typeId,title);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        HttpFactory.getInstance().gefindRecommend(new HttpProgressSubscriber<>(listener,popularActivity,false),body);
    }
}
