/*
 * Backs a hotel web screen with two requests whose results go to its presenter: an unpaid-order
 * lookup and a collect or uncollect call. Both follow the same steps. An anonymous listener
 * forwards success and error to the presenter. A request is turned into UTF-8 JSON with Gson. The
 * shared HttpFactory sends it through a progress subscriber that holds the activity.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IHotelWebModule;
import com.demo.lijiang.presenter.HotelWebPresenter;
import com.demo.lijiang.view.activity.HotelWebActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HotelWebModule implements IHotelWebModule {
    HotelWebActivity activity;
    HotelWebPresenter presenter;

    public HotelWebModule(HotelWebActivity activity, HotelWebPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void queryUnpaidOrder(String userID, String orderNo) {
        // The reply is typed as a plain String and passed through as is, so any parsing of the
        // unpaid-order answer is left to the presenter.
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
        // userID and orderNo fill queryUnpaidOrderRequest in that order before Gson turns it into
        // the JSON body.
        queryUnpaidOrderRequest orderRequest = new queryUnpaidOrderRequest(userID,orderNo);
        Gson gson = new Gson();
        String json = gson.toJson(orderRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber(getListener,activity,false),body);
    }

    @Override
    public void forwardCollection(String uuid, String hotelID, String groupID, String test, String type, String merchantPhone, String collectFlag, String productName) {
        // Both the success string and the error message go unchanged to the presenter's
        // forwardCollection callbacks, and no null check is made here.
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                presenter.forwardCollectionSuccess(s);
            }

            @Override
            public void onError(String res) {
                presenter.forwardCollectionError(res);
            }
        };
        //酒店收藏/取消收藏
        String request="";
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().forwardCollection(new HttpProgressSubscriber(listener,activity,false),body);
    }
}
