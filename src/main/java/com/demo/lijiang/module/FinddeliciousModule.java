/*
 * Loads product details and sends a collection request, reporting each outcome to
 * FinddeliciousPresenter. Productdetails builds a ProductDetailsRequests from five strings, while
 * forwardCollection serializes the caller's HotelWebRequest as it is. Both turn the object into a
 * JSON body with Gson and post it through the HttpFactory singleton inside an
 * HttpProgressSubscriber tied to the activity.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.HotelWebRequest;
import com.demo.lijiang.entity.request.ProductDetailsRequests;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IFinddeliciousModule;
import com.demo.lijiang.presenter.FinddeliciousPresenter;
import com.demo.lijiang.view.activity.FinddeliciousActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求网络的Model
 * */
public class FinddeliciousModule implements IFinddeliciousModule {
    FinddeliciousActivity activity;
    FinddeliciousPresenter presenter;

    public FinddeliciousModule(FinddeliciousActivity activity, FinddeliciousPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void Productdetails(String id, String hotPager, String hotStyle, String topicStyle, String topicPager) {
        // Mirrors EnvironmentalModule.Productdetails: the list is forwarded without a null or
        // empty check, so the presenter receives both cases on its success path.
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<ProductDetailsResponses>>() {

            @Override
            public void onNext(List<ProductDetailsResponses> data) {
                presenter.ProductdetailsSuccess(data);
            }

            @Override
            public void onError(String msg) {
                presenter.ProductdetailsError(msg);
            }
        };
        // Arguments go in parameter order into ProductDetailsRequests, the same request shape used
        // by EnvironmentalModule.
        ProductDetailsRequests request = new ProductDetailsRequests(id, hotPager, hotStyle, topicStyle, topicPager);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().Productdetails(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }

    @Override
    public void forwardCollection(HotelWebRequest key) {

        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                presenter.forwardCollectionSuccess(data);
            }

            @Override
            public void onError(String msg) {
                presenter.forwardCollectionError(msg);
            }
        };
        Gson gson = new Gson();
        // The caller's request object is sent as given, so every field must be filled before the
        // call; with Gson's defaults any field left null is omitted from the JSON.
        String json = gson.toJson(key);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().forwardCollection(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }
}
