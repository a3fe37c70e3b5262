/*
 * Fetches the travel guide for the recommendation fragment. The grade, token and user id go into a
 * TravelGuideRequest, which Gson serializes into a UTF-8 JSON body sent through the HttpFactory
 * singleton, and the outcome is relayed to the presenter.
 */
package com.demo.lijiang.module;

import android.util.Log;

import com.demo.lijiang.entity.request.TravelGuideRequest;
import com.demo.lijiang.entity.response.TravelGuideResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ITravelRecommendModule;
import com.demo.lijiang.presenter.TravelRecommendPresenter;
import com.demo.lijiang.view.fragment.TravelRecommendFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TravelRecommendModule implements ITravelRecommendModule {
    TravelRecommendPresenter travelRecommendPresenter;
    TravelRecommendFragment travelRecommendFragment;

    /**
     * The fragment is stored rather than its activity, so the context is looked up again on each
     * request.
     */
    public TravelRecommendModule(TravelRecommendPresenter travelRecommendPresenter, TravelRecommendFragment travelRecommendFragment) {
        this.travelRecommendPresenter = travelRecommendPresenter;
        this.travelRecommendFragment = travelRecommendFragment;
    }

    @Override
    public void getTravelGuide(String grade,String token,String userId) {
        HttpSubscriberOnNextListener<TravelGuideResponse> listener = new HttpSubscriberOnNextListener<TravelGuideResponse>() {
            @Override
            public void onNext(TravelGuideResponse travelGuideResponse) {
                // The whole response is logged through its string form before any null check runs.
                Log.d("travel", "travelGuideResponse:"+travelGuideResponse);
                // A null response is turned into an error with a fixed message instead of reaching
                // getTravelGuideSuccess.
                if (travelGuideResponse!=null)
                {
                    travelRecommendPresenter.getTravelGuideSuccess(travelGuideResponse);
                }
                else
                {
                    travelRecommendPresenter.getTravelGuideError("数据为null");
                }
            }

            @Override
            public void onError(String message) {
                travelRecommendPresenter.getTravelGuideError(message);
            }
        };
        TravelGuideRequest travelGuideRequest = new TravelGuideRequest(grade,token,userId);
        Gson gson = new Gson();
        String json = gson.toJson(travelGuideRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // getActivity() returns null when the fragment is not attached, so this call belongs only
        // in the time when the fragment has an activity.
        HttpFactory.getInstance().getTravelGuide(new HttpProgressSubscriber<TravelGuideResponse>(listener, travelRecommendFragment.getActivity(), false),body);
    }
}
