/*
 * Requests the list shown on the free-guide screen and forwards it to the guidefree presenter.
 * getGuidefree posts with no body through the HttpFactory singleton, and the listener picks
 * success or error from what comes back.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.response.GuidefreeResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IGuidefreeModule;
import com.demo.lijiang.presenter.GuidefreePresenter;
import com.demo.lijiang.view.activity.GuidefreeActivity;

import java.util.List;

public class GuidefreeModule implements IGuidefreeModule {
    private GuidefreeActivity guidefreeActivity;
    private GuidefreePresenter  guidefreePresenter;

    public GuidefreeModule( GuidefreeActivity guidefreeActivity , GuidefreePresenter guidefreePresenter){
        this.guidefreeActivity = guidefreeActivity;
        this.guidefreePresenter = guidefreePresenter;
    }

    @Override
    public void getGuidefree() {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<GuidefreeResponse>>() {
            @Override
            public void onNext(List<GuidefreeResponse> list) {
                // Only a non-empty list counts as success: null and an empty list both go to
                // getGuidefreeError with an empty message, so the presenter never gets an empty
                // list.
                if(list!=null&& list.size()>0){
                    guidefreePresenter.getGuidefreeSuccess(list);
                }else{
                    guidefreePresenter.getGuidefreeError("");
                }

            }

            @Override
            public void onError(String error) {
                guidefreePresenter.getGuidefreeError(error);
            }
        };

        HttpFactory.getInstance().getGuidefree(
                new HttpProgressSubscriber<List<GuidefreeResponse>>(listener, guidefreeActivity,false));
    }
}
