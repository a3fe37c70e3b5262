/*
 * Loads product details and checks an unpaid order, passing each outcome to
 * EnvironmentalPresenter. Both methods build a request object, serialize it with Gson into a JSON
 * body and send it through the HttpFactory singleton inside an HttpProgressSubscriber tied to the
 * activity. The listener relays the decoded data or the error message. Productdetails matches the
 * method of the same name in FinddeliciousModule line for line.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.ProductDetailsRequests;
import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IEnvironmentalModule;
import com.demo.lijiang.presenter.EnvironmentalPresenter;
import com.demo.lijiang.view.activity.EnvironmentalActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EnvironmentalModule implements IEnvironmentalModule {
    EnvironmentalActivity activity;
    EnvironmentalPresenter presenter;

    public EnvironmentalModule(EnvironmentalActivity activity, EnvironmentalPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void Productdetails(String id, String hotPager, String hotStyle, String topicStyle, String topicPager) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<ProductDetailsResponses>>() {

            @Override
            public void onNext(List<ProductDetailsResponses> data) {
                // The list is passed on unchecked, so a null or empty result still reaches
                // ProductdetailsSuccess, unlike DriverfreeModule, which turns an empty list into
                // an error.
                presenter.ProductdetailsSuccess(data);
            }

            @Override
            public void onError(String msg) {
                presenter.ProductdetailsError(msg);
            }
        };
        // The five strings go into ProductDetailsRequests in parameter order, so callers must keep
        // id, hotPager, hotStyle, topicStyle, topicPager in that sequence.
        ProductDetailsRequests request = new ProductDetailsRequests(id, hotPager, hotStyle, topicStyle, topicPager);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().Productdetails(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }

    @Override
    public void queryUnpaidOrder(String orderNo, String userId) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                // The reply string is handed over as is; interpreting it is left to the presenter.
                presenter.queryUnpaidOrderSuccess(data);
            }

            @Override
            public void onError(String msg) {
                presenter.queryUnpaidOrderError(msg);
            }
        };
        // The order number comes before the user id, and both are String, so swapping them still
        // compiles.
        queryUnpaidOrderRequest type =new queryUnpaidOrderRequest(orderNo, userId);
        Gson gson =new Gson();
        String json =gson.toJson(type);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber(listener,activity,false),requestBody);
    }
}
