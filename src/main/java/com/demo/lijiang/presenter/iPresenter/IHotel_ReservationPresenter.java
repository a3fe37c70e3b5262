/*
 * Declares six operations for a hotel booking page, each a request method with success and error
 * methods. They cover browse statistics, an unpaid-order check, customer service info, a hotel
 * query from a HotelReservationRequest, saving an order and a group lookup.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.HotelReservationRequest;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.HotelSubmitResponse;
import com.demo.lijiang.entity.response.QueryHotelResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;

import java.util.List;

/**
 * 酒店预订
 */
public interface IHotel_ReservationPresenter {
    void browseStatisticsSuccess(String result);

    void browseStatisticsError(String value);

    void browseStatistics(String productId, String userId, String type, String page, String size);

    void queryUnpaidOrderSuccess(String msg);

    void queryUnpaidOrderError(String msg);

    void queryUnpaidOrder(String userId, String productId);

    void getCustomServerSuccess(CustomerServerInfoResponse response);

    /**
     * Unlike every other error method here, this one takes no argument.
     */
    void getCustomServerError();

    void getCustomServer();


    void queryHotelSuccess(List<QueryHotelResponse> qrl);

    void queryHotelError(String msg);

    /**
     * The success method receives a list of QueryHotelResponse items.
     */
    void queryHotel(HotelReservationRequest hr);


    void getsaveOrderSuccess(SaveOrderResponse response);

    void getsaveOrderError(String msg);

    /**
     * Takes a HotelSubmitResponse as input and yields a SaveOrderResponse. That is the same result
     * type ICalendarinformationPresenter gets from a CreateOrderBody.
     */
    void getsaveOrder(HotelSubmitResponse hs);


    void getGroupSuccess(String msg);

    void getGroupError(String msg);

    void getGroup(String userId);

}
