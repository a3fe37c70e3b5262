/*
 * Requests a hotel list for a location, city, stay dates and keyword, and sends the resulting
 * HotelListResponse or the error text to SearchHotelPresenter. HotelList wraps its six arguments
 * in a SearchHotelRequest, serialises it with Gson into a UTF-8 JSON body and posts it through
 * HttpFactory.HotelLists. The call uses a progress subscriber built with the activity.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.SearchHotelRequest;
import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ISearchHotelModule;
import com.demo.lijiang.presenter.SearchHotelPresenter;
import com.demo.lijiang.view.activity.SearchHotelActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchHotelModule implements ISearchHotelModule{
     SearchHotelActivity activity;
     SearchHotelPresenter presenter;

    public  SearchHotelModule(SearchHotelActivity activity, SearchHotelPresenter presenter){

        this.activity=activity;
        this.presenter=presenter;
    }

    @Override
    public void HotelList(String paramsLon, String paramsLat,String Cityid,String CheckInDate,String CheckOutDate,String key) {

        HttpSubscriberOnNextListener<HotelListResponse> lis=new HttpSubscriberOnNextListener<HotelListResponse>() {
            @Override
            public void onNext(HotelListResponse hotelListResponse) {

                presenter.HotelListSuccess(hotelListResponse);
            }

            @Override
            public void onError(String e) {

                presenter.HotelListError(e);
            }
        };
        // The constructor order is longitude, latitude, city id, check-in, check-out, key.
        // Swapping the two coordinates or the two dates still compiles.
        SearchHotelRequest searchHotelRequest=new SearchHotelRequest(paramsLon,paramsLat,Cityid,CheckInDate,CheckOutDate,key);
        String str=new Gson().toJson(searchHotelRequest);

        RequestBody body= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),str);

        // The HttpFactory method name is the plural HotelLists, not HotelList.
        HttpFactory.getInstance().HotelLists(new HttpProgressSubscriber<HotelListResponse>(lis,activity,false),body);



    }
}
