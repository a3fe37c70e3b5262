/*
 * Loads the longer list of spots and hands the SpotsMoreLisResponse or the error text to
 * SpotsmoreLisPresenter. getScenicspot_ticketing builds a SpotsmoreLisRequest from id, hostId,
 * longitude and latitude, then serialises it with Gson into a UTF-8 JSON body. It posts through
 * the same HttpFactory.getScenicspot_ticketing endpoint that Scenicspot_ticketingModule uses.
 * Unlike that module, it sends the coordinates as separate fields with no type, and it passes the
 * response on unconverted.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.SpotsmoreLisRequest;
import com.demo.lijiang.entity.response.SpotsMoreLisResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ISpotsmoreLisModule;
import com.demo.lijiang.presenter.SpotsmoreLisPresenter;
import com.demo.lijiang.view.activity.Spots_MoreListActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SpotsmoreLisModule implements ISpotsmoreLisModule {

    SpotsmoreLisPresenter presenter;

    Spots_MoreListActivity activity;

    public  SpotsmoreLisModule(SpotsmoreLisPresenter presenter,Spots_MoreListActivity activity){
        this.presenter=presenter;
        this.activity=activity;
    }

    @Override
    public void getScenicspot_ticketing(String id, String hostId, String longitude, String latitude) {
        HttpSubscriberOnNextListener<SpotsMoreLisResponse> lis=new HttpSubscriberOnNextListener<SpotsMoreLisResponse>() {
            @Override
            public void onNext(SpotsMoreLisResponse spotsMoreLisResponse) {

                // The response is handed over in the type HttpFactory delivers, with no Gson
                // conversion.
                presenter.getScenicspot_ticketingSuccess(spotsMoreLisResponse);

            }

            @Override
            public void onError(String e) {

                presenter.getScenicspot_ticketingError(e);

            }
        };

        // Longitude and latitude are passed as separate arguments, in that order, instead of a
        // single latlng string.
        SpotsmoreLisRequest spotsmoreLisRequest=new SpotsmoreLisRequest( id,  hostId,  longitude,  latitude);
        String json=new Gson().toJson(spotsmoreLisRequest);
        RequestBody body= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        // The subscriber gets the application context, as in Scenicspot_ticketingModule.
        HttpFactory.getInstance().getScenicspot_ticketing(new HttpProgressSubscriber<SpotsMoreLisResponse>(lis,activity.getApplicationContext(),false),body);

    }
}
