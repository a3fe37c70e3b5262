/*
 * Fetches ticket data for a scenic spot and hands the result or the error text to
 * Scenicspot_ticketingPresenter. getScenicspot_ticketing builds a request from its four arguments,
 * serialises it with Gson into a UTF-8 JSON body and posts it through
 * HttpFactory.getScenicspot_ticketing. The reply is converted into Scenicspot_ticketingResponse
 * before it reaches the presenter. SpotsmoreLisModule calls the same HttpFactory method with a
 * different request type and keeps the SpotsMoreLisResponse as it is.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.Scenicspot_ticketingRequest;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.entity.response.SpotsMoreLisResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IScenicspot_ticketingModule;
import com.demo.lijiang.presenter.Scenicspot_ticketingPresenter;
import com.demo.lijiang.view.activity.Scenicspot_ticketingActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 门票
 */
public class Scenicspot_ticketingModule implements IScenicspot_ticketingModule {

    /**
     * Receives every success and error callback from the request below.
     */
    private Scenicspot_ticketingPresenter scenicspot_ticketingPresenter;

    /**
     * Used only to supply a context to the progress subscriber.
     */
    private Scenicspot_ticketingActivity scenicspot_ticketingActivity;

    public Scenicspot_ticketingModule(Scenicspot_ticketingPresenter scenicspot_ticketingPresenter, Scenicspot_ticketingActivity scenicspot_ticketingActivity) {
        this.scenicspot_ticketingPresenter = scenicspot_ticketingPresenter;
        this.scenicspot_ticketingActivity = scenicspot_ticketingActivity;
    }

    @Override
    public void getScenicspot_ticketing(String id, String hostId, String type,String latlng) {
        HttpSubscriberOnNextListener<SpotsMoreLisResponse> listener=new HttpSubscriberOnNextListener<SpotsMoreLisResponse>() {
            @Override
            public void onNext(SpotsMoreLisResponse spotsMoreLisResponse) {
                // HttpFactory delivers this endpoint as SpotsMoreLisResponse; the ticket list reads
                // the same JSON as Scenicspot_ticketingResponse.
                Gson gson=new Gson();
                // The Gson round trip copies only the JSON fields whose names match
                // Scenicspot_ticketingResponse; unmatched fields are dropped and missing ones keep
                // their defaults.
                scenicspot_ticketingPresenter.getScenicspot_ticketingSuccess(gson.fromJson(gson.toJson(spotsMoreLisResponse),Scenicspot_ticketingResponse.class));
            }

            @Override
            public void onError(String e) {
                scenicspot_ticketingPresenter.getScenicspot_ticketingError(e);
            }
        };

        // The fifth constructor argument is always an empty string here, so callers cannot set it;
        // latlng travels as one string rather than as separate coordinates.
        Scenicspot_ticketingRequest scenicspot_ticketingRequest=new Scenicspot_ticketingRequest(id,hostId,type,latlng,"");
        Gson gson=new Gson();
        String json=gson.toJson(scenicspot_ticketingRequest);
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        // The subscriber gets the application context instead of the activity, as in
        // SearchModule.searchXl and SpotsmoreLisModule.
        HttpFactory.getInstance().getScenicspot_ticketing(new HttpProgressSubscriber<>(listener,scenicspot_ticketingActivity.getApplicationContext(),false),body);

    }
}
