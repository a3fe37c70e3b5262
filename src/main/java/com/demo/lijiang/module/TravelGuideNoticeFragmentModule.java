/*
 * Loads the default list of travel-guide notices and hands it to the presenter. The listener logs
 * each response, sends a null list to the error callback with a fixed message, and adds a fixed
 * label in front of transport errors. The request is started through the HttpFactory singleton
 * with only a subscriber tied to the fragment's activity and no body.
 */
package com.demo.lijiang.module;

import android.util.Log;

import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ITravelGuideNoticeFragmentModule;
import com.demo.lijiang.presenter.TravelGuideNoticeFragmentPresenter;
import com.demo.lijiang.view.fragment.TravelGuideNoticeFragment;

import java.util.List;

public class TravelGuideNoticeFragmentModule implements ITravelGuideNoticeFragmentModule {
    TravelGuideNoticeFragmentPresenter presenter;
    TravelGuideNoticeFragment fragment;

    public TravelGuideNoticeFragmentModule(TravelGuideNoticeFragmentPresenter presenter, TravelGuideNoticeFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public void getTravelGuideNotice() {

        HttpSubscriberOnNextListener<List<TravelGuideNoticeResponse>> subscriberOnNextListener = new HttpSubscriberOnNextListener<List<TravelGuideNoticeResponse>>() {

            @Override
            public void onNext(List<TravelGuideNoticeResponse> travelGuideResponse) {

                    // Logging a null list prints "null" rather than throwing, so it can come
                    // before the check.
                    Log.d("travel","travelGuideResponse:"+travelGuideResponse);
                    // An empty list is not null and is reported as success.
                    if(travelGuideResponse!=null){
                        presenter.getTravelGuideNoticeSuccess(travelGuideResponse);
                    }else{
                        String  error="数据为null";
                        presenter.getTravelGuideNoticeError(error);
                    }
            }

            @Override
            public void onError(String e) {
                // The presenter always sees the prefixed text, never the bare error string.
                String  error="错误"+e;
                presenter.getTravelGuideNoticeError(error);
            }
        };
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(subscriberOnNextListener,fragment.getActivity(),false);
        // getActivity() is read when the call starts; a detached fragment yields null here.
        HttpFactory.getInstance().getTravelGuideNotice(subscriber);
    }
}
