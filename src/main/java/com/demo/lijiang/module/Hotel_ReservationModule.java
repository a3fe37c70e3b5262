/*
 * Runs the network calls a hotel reservation screen needs: customer-service info, hotel lookup,
 * group introduction, unpaid-order check, order save and browse statistics. Every method builds an
 * anonymous listener that forwards onNext and onError to a matching pair of presenter methods.
 * Except for the customer-service call, which sends no body, each method serializes its request
 * with Gson into a UTF-8 JSON body. Each passes its listener to the shared HttpFactory through a
 * progress subscriber bound to the activity. The module keeps no state beyond its activity and
 * presenter references, so the methods can be called in any order.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.BrowseStatisticsResquest;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.request.HotelReservationRequest;
import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.HotelSubmitResponse;
import com.demo.lijiang.entity.response.QueryHotelResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IHotel_ReservationModule;
import com.demo.lijiang.presenter.Hotel_ReservationPresenter;
import com.demo.lijiang.view.activity.Hotel_ReservationActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Hotel_ReservationModule implements IHotel_ReservationModule {
    /**
     * Used only as the context handed to each HttpProgressSubscriber; results never go to the
     * activity directly, only through the presenter below.
     */
    Hotel_ReservationActivity activity;
    Hotel_ReservationPresenter presenter;

    public Hotel_ReservationModule(Hotel_ReservationActivity activity, Hotel_ReservationPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener listener= new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse customerServerInfoResponses) {
                // A null response becomes getCustomServerError with no message, so the presenter
                // never receives a null CustomerServerInfoResponse on the success path.
                if (customerServerInfoResponses!=null){
                    presenter.getCustomServerSuccess(customerServerInfoResponses);
                }else {
                    presenter.getCustomServerError();
                }
            }

            @Override
            public void onError(String result) {
                presenter.getCustomServerError();
            }
        };
        HttpFactory.getInstance().getCustomerServer(new HttpProgressSubscriber(listener,activity,false));

    }



    @Override
    public void queryHotel(HotelReservationRequest reservationRequest) {
        // The reply is parsed as a List<QueryHotelResponse> and forwarded without inspection, so
        // an empty list still reaches queryHotelSuccess rather than the error path.
        HttpSubscriberOnNextListener listener= new HttpSubscriberOnNextListener<List<QueryHotelResponse>>() {
            @Override
            public void onNext(List<QueryHotelResponse> queryHotelResponses) {
                presenter.queryHotelSuccess(queryHotelResponses);
            }

            @Override
            public void onError(String result) {
                presenter.queryHotelError(result);
            }
        };
        Gson gson = new Gson();
        String json = gson.toJson(reservationRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().queryHotel(new HttpProgressSubscriber(listener,activity,false),body);
    }

    @Override
    public void getGroup(String ID) {
        HttpSubscriberOnNextListener httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                presenter.getGroupSuccess(s);
            }

            @Override
            public void onError(String res) {
                presenter.getGroupError(res);
            }
        };
        // The single ID is wrapped in GroupIntroductionRequest so Gson emits it as a JSON object
        // rather than a bare string.
        GroupIntroductionRequest request = new GroupIntroductionRequest(ID);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity, false), body);
    }

    @Override
    public void queryUnpaidOrder(String userID,String orderNo) {
        HttpSubscriberOnNextListener getListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                presenter.queryUnpaidOrderSuccess(result);
            }

            @Override
            public void onError(String result) {
                presenter.queryUnpaidOrderError(result);
            }
        };
        queryUnpaidOrderRequest orderRequest = new queryUnpaidOrderRequest(userID,orderNo);
        Gson gson = new Gson();
        String json = gson.toJson(orderRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber(getListener,activity,false),body);
    }

    @Override
    public void getsaveOrder(HotelSubmitResponse rooms) {
        HttpSubscriberOnNextListener ListenergetsaveOrder = new HttpSubscriberOnNextListener<SaveOrderResponse>() {
            @Override
            public void onNext(SaveOrderResponse saveOrderResponse) {
                presenter.getsaveOrderSuccess(saveOrderResponse);
            }

            @Override
            public void onError(String result) {
                presenter.getsaveOrderError(result);
            }
        };
        Gson gson = new Gson();
        String json = gson.toJson(rooms);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().getsaveOrder(new HttpProgressSubscriber(ListenergetsaveOrder,activity,false),body);
    }

    @Override
    public void browseStatistics(String uuid, String browseSource, String id, String browseType, String browseUrl) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                presenter.browseStatisticsSuccess(s);
            }

            @Override
            public void onError(String res) {
                presenter.browseStatisticsError(res);
            }
        };
        //浏览统计
        BrowseStatisticsResquest resquest=new BrowseStatisticsResquest(uuid,browseSource,id,browseType,browseUrl);

        Gson gson = new Gson();
        String json = gson.toJson(resquest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().browseStatistics(new HttpProgressSubscriber(listener,activity,false),body);
    }

}
