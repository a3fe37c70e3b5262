/*
 * Drives the hotel reservation screen by relaying six kinds of request from
 * Hotel_ReservationActivity to Hotel_ReservationModule. They are customer service info, hotel
 * queries, group lookup by city, unpaid-order checks, order saving and browse statistics. The
 * module is built with this presenter as its callback target and answers through the Success and
 * Error methods. Each of those passes its argument straight to the activity. Apart from the
 * activity and module references set in the constructor, no state is kept.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.HotelReservationRequest;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.HotelSubmitResponse;
import com.demo.lijiang.entity.response.QueryHotelResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.module.Hotel_ReservationModule;
import com.demo.lijiang.presenter.iPresenter.IHotel_ReservationPresenter;
import com.demo.lijiang.view.activity.Hotel_ReservationActivity;

import java.util.List;

public class Hotel_ReservationPresenter implements IHotel_ReservationPresenter{
    /**
     * Receives every callback. It is assigned before the module is created, so it is already set
     * when the module gets this presenter.
     */
    Hotel_ReservationActivity activity;
    Hotel_ReservationModule module;
    public Hotel_ReservationPresenter(Hotel_ReservationActivity activity) {
        this.activity=activity;
        module=new Hotel_ReservationModule(activity,this);
    }

    @Override
    public void getCustomServer() {
        module.getCustomServer();
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse customerServerInfoResponse) {
        activity.getCustomServerSuccess(customerServerInfoResponse);
    }

    @Override
    public void getCustomServerError() {
        activity.getCustomServerError();
    }

    /**
     * Takes the whole HotelReservationRequest object, so the activity builds the query and the
     * presenter only hands it on.
     */
    @Override
    public void queryHotel(HotelReservationRequest hotelReservationRequest) {
        module.queryHotel(hotelReservationRequest);
    }

    /**
     * The list is passed on exactly as received, so an empty list reaches the activity like any
     * other.
     */
    @Override
    public void queryHotelSuccess(List<QueryHotelResponse> list) {
        activity.queryHotelSuccess(list);
    }

    @Override
    public void queryHotelError(String e) {
        activity.queryHotelError(e);
    }

    /**
     * The group result comes back as a raw string. No parsing is done here.
     */
    @Override
    public void getGroup(String cityId) {
        module.getGroup(cityId);
    }

    @Override
    public void getGroupSuccess(String group) {
        activity.getGroupSuccess(group);
    }

    @Override
    public void getGroupError(String e) {
        activity.getGroupError(e);
    }

    @Override
    public void queryUnpaidOrder(String userInformationId, String token) {
        module.queryUnpaidOrder(userInformationId,token);
    }

    @Override
    public void queryUnpaidOrderSuccess(String unpaidOrderResponse) {
        activity.queryUnpaidOrderSuccess(unpaidOrderResponse);
    }

    @Override
    public void queryUnpaidOrderError(String e) {
        activity.queryUnpaidOrderError(e);
    }

    /**
     * The input is a HotelSubmitResponse object and the result a SaveOrderResponse. Both pass
     * through this presenter without change.
     */
    @Override
    public void getsaveOrder(HotelSubmitResponse hotelSubmitResponse) {
        module.getsaveOrder(hotelSubmitResponse);
    }

    @Override
    public void getsaveOrderSuccess(SaveOrderResponse saveOrderResponse) {
        activity.getsaveOrderSuccess(saveOrderResponse);
    }

    @Override
    public void getsaveOrderError(String e) {
        activity.getsaveOrderError(e);
    }

    @Override
    public void browseStatistics(String productType, String productId, String planId, String platformId, String language) {
        module.browseStatistics(productType,productId,planId,platformId,language);
    }

    @Override
    public void browseStatisticsSuccess(String response) {
        activity.browseStatisticsSuccess(response);
    }

    @Override
    public void browseStatisticsError(String e) {
        activity.browseStatisticsError(e);
    }
}
