/*
 * Forwards a hotel-list search from HotelListActivity to HotelListModule. It passes the module's
 * HotelListResponse or error message back to the activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.module.HotelListModule;
import com.demo.lijiang.presenter.iPresenter.IHotelListPresenter;
import com.demo.lijiang.view.activity.HotelListActivity;

public class HotelListPresenter implements IHotelListPresenter {
    HotelListActivity activity;
    HotelListModule module;
    public HotelListPresenter(HotelListActivity activity) {
        this.activity=activity;
        module=new HotelListModule(activity,this);
    }



    /**
     * Keyword, coordinates, city and language arrive as strings and are forwarded in the same
     * order. No parsing is done here, so a malformed coordinate is not caught at this point.
     */
    @Override
    public void HotelList(String hotelHead,String longitude,String latitude,String cityId,String language) {
        module.HotelList(hotelHead,longitude,latitude,cityId,language);
    }

    @Override
    public void HotelListSuccess(HotelListResponse response) {
        activity.HotelListSuccess(response);
    }

    @Override
    public void HotelListError(String e) {
        activity.HotelListError(e);
    }
}
