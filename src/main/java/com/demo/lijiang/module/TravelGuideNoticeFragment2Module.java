/*
 * Loads the second list of travel-guide notices and reports it to the presenter. It sends no
 * request body, only a subscriber built from the listener and the fragment's activity, through the
 * HttpFactory singleton. The listener logs each response, turns a null list into an error with a
 * fixed message, and adds a fixed label in front of transport error text.
 */
package com.demo.lijiang.module;

import android.util.Log;

import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ITravelGuideNoticeFragment2Module;
import com.demo.lijiang.presenter.TravelGuideNoticeFragment2Presenter;
import com.demo.lijiang.view.fragment.TravelGuideNoticeFragment2;

import java.util.List;

public class TravelGuideNoticeFragment2Module implements ITravelGuideNoticeFragment2Module {
    TravelGuideNoticeFragment2Presenter presenter;
    TravelGuideNoticeFragment2 fragment;

    public TravelGuideNoticeFragment2Module(TravelGuideNoticeFragment2Presenter presenter, TravelGuideNoticeFragment2 fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public void getTravelGuideNotice2() {
        HttpSubscriberOnNextListener<List<TravelGuideNoticeResponse>> subscriberOnNextListener = new HttpSubscriberOnNextListener<List<TravelGuideNoticeResponse>>() {

            @Override
            public void onNext(List<TravelGuideNoticeResponse> travelGuideResponse) {
                    // Concatenation prints a null list as "null", so logging before the null check
                    // cannot throw.
                    Log.d("travel","travelGuideResponse:"+travelGuideResponse);
                    // Only null counts as failure here; an empty list goes to the success
                    // callback.
                    if(travelGuideResponse!=null){
                        presenter.getTravelGuideNoticeSuccess2(travelGuideResponse);
                    }else{
                        String  error="数据为null";
                        presenter.getTravelGuideNoticeError2(error);
                    }
            }

            @Override
            public void onError(String e) {
                // The error passed on is the label plus the original text, so callers never see e
                // alone.
                String  error="错误"+e;
                presenter.getTravelGuideNoticeError2(error);
            }
        };
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(subscriberOnNextListener,fragment.getActivity(),false);
        // The factory call takes no arguments besides the subscriber, so repeated calls request
        // identical data.
        HttpFactory.getInstance().getTravelGuideNotice2(subscriber);
    }
}
