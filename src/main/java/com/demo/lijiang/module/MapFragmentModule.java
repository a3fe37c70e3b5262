/*
 * Fetches sport information for the map screen and hands the reply or the error message to its
 * presenter. Unlike the other modules, it builds no JSON body: the five string arguments go
 * straight to HttpFactory.SportInfo.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IMapFragmentModule;
import com.demo.lijiang.presenter.MapFragmentPresenter;
import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;
import com.demo.lijiang.view.fragment.MapFragment;

public class MapFragmentModule implements IMapFragmentModule {
    MapFragment fragment;
    MapFragmentPresenter presenter;

    public MapFragmentModule(MapFragment fragment,MapFragmentPresenter presenter) {
        this.fragment = fragment;
        this.presenter=presenter;
    }

    @Override
    public void SportInfo(String openid, String date, String type, String pageIndex, String pageSize) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<SportInfoResponse>() {
            @Override
            public void onNext(SportInfoResponse response) {
                // The reply is forwarded without a null check.
                presenter.SportInfoSuccess(response);
            }

            @Override
            public void onError(String msg) {
                presenter.SportInfoError(msg);

            }
        };
        // The context is read from the fragment each time, so this must run while the fragment is
        // attached or getActivity() returns null.
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,fragment.getActivity(),false);
        // openid, date, type, pageIndex and pageSize are passed in this order, so the call site
        // must match the HttpFactory signature.
        HttpFactory.getInstance().SportInfo(subscriber,openid,date,type,pageIndex,pageSize);

    }
}
