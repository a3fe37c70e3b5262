/*
 * Loads one list of travel-guide notices and reports it to the presenter. No request body is
 * built; the HttpFactory singleton gets only a subscriber wrapping the listener and the fragment's
 * activity. The listener logs every response, treats a null list as an error with a fixed message,
 * and prefixes transport errors with a fixed label before passing them on.
 */
package com.demo.lijiang.module;

import android.util.Log;

import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ITravelGuideNoticeFragment1Module;
import com.demo.lijiang.presenter.TravelGuideNoticeFragment1Presenter;
import com.demo.lijiang.view.fragment.TravelGuideNoticeFragment1;

import java.util.List;

public class TravelGuideNoticeFragment1Module implements ITravelGuideNoticeFragment1Module {
    TravelGuideNoticeFragment1Presenter presenter;
    TravelGuideNoticeFragment1 fragment;

    public TravelGuideNoticeFragment1Module(TravelGuideNoticeFragment1Presenter presenter, TravelGuideNoticeFragment1 fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public void getTravelGuideNotice1() {
        HttpSubscriberOnNextListener<List<TravelGuideNoticeResponse>> subscriberOnNextListener = new HttpSubscriberOnNextListener<List<TravelGuideNoticeResponse>>() {

            @Override
            public void onNext(List<TravelGuideNoticeResponse> travelGuideResponse) {
                    // String concatenation renders a null list as the text "null" in the log, so
                    // this line is safe before the check.
                    Log.d("travel","travelGuideResponse:"+travelGuideResponse);
                    // A null body is sent down the error path; an empty list is not null and still
                    // counts as success.
                    if(travelGuideResponse!=null){
                        presenter.getTravelGuideNoticeSuccess1(travelGuideResponse);
                    }else{
                        String  error="数据为null";
                        presenter.getTravelGuideNoticeError1(error);
                    }
            }

            @Override
            public void onError(String e) {
                // The presenter receives the prefixed message, not the raw error text, unlike
                // modules that pass e unchanged.
                String  error="错误"+e;
                presenter.getTravelGuideNoticeError1(error);
            }
        };
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(subscriberOnNextListener,fragment.getActivity(),false);
        // No parameters reach the request, so every call asks for the same data.
        HttpFactory.getInstance().getTravelGuideNotice1(subscriber);
    }
}
