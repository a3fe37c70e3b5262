/*
 * Fetches the latest travel guides for a user and page and passes them to the presenter. The three
 * string arguments become a TravelGuideRequest, serialized with Gson into a UTF-8 JSON body, and
 * sent through the HttpFactory singleton with a subscriber tied to the fragment's activity. The
 * success path logs the response and treats a null result as an error.
 */
package com.demo.lijiang.module;

import android.util.Log;

import com.demo.lijiang.entity.request.TravelGuideRequest;
import com.demo.lijiang.entity.response.TravelGuideResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ITravelLatestModule;
import com.demo.lijiang.presenter.TravelLatestPresenter;
import com.demo.lijiang.view.fragment.Hotel.TravelLatestFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TravelLatestModule implements ITravelLatestModule {
    /**
     * Public and mutable, so other code can replace the presenter after construction; callbacks
     * use whatever value is there when a response arrives.
     */
    public TravelLatestPresenter travelLatestPresenter;
    public TravelLatestFragment travelLatestFragment;
    public TravelLatestModule(TravelLatestPresenter travelLatestPresenter, TravelLatestFragment travelLatestFragment) {
        this.travelLatestPresenter = travelLatestPresenter;
        this.travelLatestFragment = travelLatestFragment;
    }

    @Override
    public void getTravelGuides(String comm_user_id, String p_web_id, String state) {
        HttpSubscriberOnNextListener<TravelGuideResponse> subscriberOnNextListener = new HttpSubscriberOnNextListener<TravelGuideResponse>() {

            @Override
            public void onNext(TravelGuideResponse travelGuideResponse) {

                    Log.d("travel","travelGuideResponse:"+travelGuideResponse);
                    // Null goes to getTravelGuideError with a fixed message, so the presenter's
                    // success method never receives null from this listener.
                    if(travelGuideResponse!=null){
                        travelLatestPresenter.getTravelGuideSuccess(travelGuideResponse);
                    }else{
                        String  error="数据为null";
                        travelLatestPresenter.getTravelGuideError(error);

                    }




            }

            @Override
            public void onError(String e) {
                // Unlike the notice modules, the raw error text is passed on with no prefix.
                travelLatestPresenter.getTravelGuideError(e);

            }
        };
        // Arguments go in the order comm_user_id, p_web_id, state; all are strings, so the
        // compiler cannot catch a swap.
        TravelGuideRequest request = new TravelGuideRequest(comm_user_id,p_web_id,state);
        String s = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), s);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(subscriberOnNextListener,travelLatestFragment.getActivity(),false);
        HttpFactory.getInstance().getTravelGuides(subscriber,body);
    }
}
