/*
 * Requests a list of thematic routes for OnedaytourFragment. thematicroute packs user id, city id,
 * an id and a page name into a request, and serializes it with Gson into a UTF-8 JSON body. The
 * body is posted through HttpFactory with a progress subscriber tied to the fragment's host
 * activity. The resulting list, or the error text, is forwarded to the presenter without checks.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.ThematicrouteRequests;
import com.demo.lijiang.entity.response.ThematicroutesResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IOnedaytourModule;
import com.demo.lijiang.presenter.OnedaytourPresenter;
import com.demo.lijiang.view.fragment.Travel.OnedaytourFragment;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OnedaytourModule implements IOnedaytourModule{

    /**
     * Package-private; supplies the host activity for the subscriber and is set only in the
     * constructor.
     */
    OnedaytourFragment fragment;
    OnedaytourPresenter presenter;

    public OnedaytourModule(OnedaytourFragment fragment, OnedaytourPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void thematicroute(String userId, String cityId, String id, String pageName){
        HttpSubscriberOnNextListener<List<ThematicroutesResponse>> listHttpSubscriberOnNextListener = new HttpSubscriberOnNextListener<List<ThematicroutesResponse>>() {
            @Override
            public void onNext(List<ThematicroutesResponse> error) {
                // No null or emptiness check is made here, so the presenter decides how an empty
                // list is handled.
                presenter.ThematicroutesSuccess(error);
            }

            @Override
            public void onError(String error) {
                presenter.ThematicroutesError(error);
            }
        };
        // All four strings are sent as given; none are validated or defaulted.
        ThematicrouteRequests request = new ThematicrouteRequests(userId,cityId,id,pageName);
        Gson gson = new Gson();
        String json  = gson.toJson(request);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON, json);
        // getActivity() is null if the fragment is detached, so call this only while it is
        // attached.
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(listHttpSubscriberOnNextListener,fragment.getActivity(),false);
        HttpFactory.getInstance().thematicroute(subscriber,requestBody);
    }
}
