/*
 * Loads one page of the hotel list and passes the outcome to its presenter. HotelList packs
 * paging, type and coordinates into a request object and serializes it with Gson into a UTF-8 JSON
 * body. It then posts the body through the shared HttpFactory using a progress subscriber bound to
 * the activity. onNext and onError forward the response or the error message unchanged to
 * HotelListSuccess and HotelListError.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.HotelListRequests;
import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IHotelListModule;
import com.demo.lijiang.presenter.HotelListPresenter;
import com.demo.lijiang.view.activity.HotelListActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HotelListModule implements IHotelListModule {

    HotelListActivity activity;
    HotelListPresenter presenter;

    public HotelListModule(HotelListActivity activity, HotelListPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void HotelList(String pageIndex, String pageSize, String type, String latitude, String longitude) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<HotelListResponse>() {
            @Override
            public void onNext(HotelListResponse hotelListResponse) {
                presenter.HotelListSuccess(hotelListResponse);
            }

            @Override
            public void onError(String res) {
                presenter.HotelListError(res);
            }
        };
        // All five values arrive as strings and are passed unchanged; page index, page size and
        // coordinates are neither parsed nor range-checked here, so any validation must happen
        // before this call or on the server.
        HotelListRequests hotelListRequests=new HotelListRequests(pageIndex,pageSize,type,latitude,longitude);
        Gson gson = new Gson();
        String json = gson.toJson(hotelListRequests);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().HotelLists(new HttpProgressSubscriber(listener,activity,false),body);
    }
}
