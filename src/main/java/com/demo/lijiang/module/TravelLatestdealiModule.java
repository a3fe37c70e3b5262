package com.demo.lijiang.module;

import com.demo.lijiang.entity.response.TravelLatestdealiResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ITravelLatestdealiModule;
import com.demo.lijiang.presenter.TravelLatestdealiPresenter;
import com.demo.lijiang.view.activity.TravelLatestdealiActivity;

/**
 * Handles the detail screen of one travel guide with three independent calls: load the guide,
 * count a view, and count a like. Each call sends the guide id string directly to the HttpFactory
 * singleton without building a JSON body. Each uses a listener that forwards success or error to
 * the presenter, wrapped in a subscriber bound to the activity held here. The three calls share
 * only the constructor's references, and none requires another to run first.
 */
public class TravelLatestdealiModule implements ITravelLatestdealiModule {
    /**
     * Held directly rather than reached through a fragment, so it is never null merely because a
     * fragment was detached.
     */
    private TravelLatestdealiActivity activity;
    private TravelLatestdealiPresenter presenter;
    public TravelLatestdealiModule(TravelLatestdealiActivity activity, TravelLatestdealiPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void queryTravels(String p_guide_id) {
        HttpSubscriberOnNextListener<TravelLatestdealiResponse> subscriberOnNextListener = new HttpSubscriberOnNextListener<TravelLatestdealiResponse>() {
            @Override

            public void onNext(TravelLatestdealiResponse result) {
                // The parsed response is handed over without a null check, unlike the list modules
                // that guard against null.
                presenter.queryTravelsSuccess(result);
            }

            @Override
            public void onError(String e) {
                presenter.queryTravelsError(e);
            }
        };
        // The activity itself is the context, so no getActivity() lookup happens per call.
        HttpProgressSubscriber subscriber1 = new HttpProgressSubscriber(subscriberOnNextListener,activity,false);
        // The id goes through as a plain string; how it is placed in the request is left to the
        // factory.
        HttpFactory.getInstance().queryTravels(subscriber1,p_guide_id);
    }

    @Override
    public void browseCountUp(String p_guide_id) {
        HttpSubscriberOnNextListener<String> subscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                presenter.browseCountUpSuccess(result);
            }

            @Override
            public void onError(String e) {
                presenter.browseCountUpError(e);
            }
        };
        HttpProgressSubscriber subscriber1 = new HttpProgressSubscriber(subscriberOnNextListener,activity,false);
        // Only the id is sent; this method does not guard against repeated calls, so each call is
        // a separate request.
        HttpFactory.getInstance().browseCountUp(subscriber1,p_guide_id);
    }

    @Override
    public void likeCountUp(String p_guide_id) {
        HttpSubscriberOnNextListener<String> subscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                presenter.likeCountUpSuccess(result);

            }

            @Override
            public void onError(String e) {
                presenter.likeCountUpError(e);

            }
        };
        HttpProgressSubscriber subscriber1 = new HttpProgressSubscriber(subscriberOnNextListener,activity,false);
        // Same pattern as browseCountUp: the id alone, with the raw response string passed to
        // likeCountUpSuccess.
        HttpFactory.getInstance().likeCountUp(subscriber1,p_guide_id);
    }
}
