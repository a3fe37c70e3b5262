/*
 * Runs three network calls for a scenic-spot detail screen: product details, a check for unpaid
 * orders and a forward/collect action. Every method follows the same order of steps. It creates a
 * listener that forwards onNext to the presenter's Success method and onError to its Error method.
 * It then builds a request object, turns it into a UTF-8 JSON body with Gson and passes it to the
 * matching HttpFactory method inside an HttpProgressSubscriber made with the activity. The module
 * shares only the two constructor fields, and it adds no checks or state of its own between the
 * call and the presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.ProductDetailsRequests;
import com.demo.lijiang.entity.request.forwardCollectionRequest;
import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IScenicspotsDetaliModule;
import com.demo.lijiang.presenter.ScenicspotsDetaliPresenter;
import com.demo.lijiang.view.activity.ScenicspotsDetali;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ScenicspotsDetaliModule implements IScenicspotsDetaliModule {

    /**
     * Passed directly as the context of every HttpProgressSubscriber created here.
     */
    ScenicspotsDetali activity;

    ScenicspotsDetaliPresenter presenter;


    /**
     * The activity comes first and the presenter second, which is the reverse of SearchModule and
     * SpotNoticeModule.
     */
    public ScenicspotsDetaliModule(ScenicspotsDetali activity, ScenicspotsDetaliPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void Productdetails(String id, String user_id, String longitude, String latitude, String hostId) {
        // The list reaches the presenter exactly as delivered, so an empty list is passed on and
        // any filtering is left to the presenter.
        HttpSubscriberOnNextListener<List<ProductDetailsResponses>> lis = new HttpSubscriberOnNextListener<List<ProductDetailsResponses>>() {
            @Override
            public void onNext(List<ProductDetailsResponses> productDetailsResponses) {
                presenter.ProductdetailsSuccess(productDetailsResponses);
            }

            @Override
            public void onError(String e) {
                presenter.ProductdetailsError(e);
            }
        };

        // Arguments are passed to the request constructor in the same order the method receives
        // them. Because all of them are Strings, swapping two of them still compiles and sends
        // wrong data.
        ProductDetailsRequests productDetailsRequests = new ProductDetailsRequests(id, user_id, longitude, latitude, hostId);
        String str = new Gson().toJson(productDetailsRequests);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), str);

        HttpFactory.getInstance().Productdetails(new HttpProgressSubscriber<List<ProductDetailsResponses>>(lis, activity, false), body);
    }

    @Override
    public void queryUnpaidOrder(String id, String phone) {

        // The result is a raw String that is not parsed here; the presenter decides what it means.
        HttpSubscriberOnNextListener<String> lis = new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String s) {
                presenter.queryUnpaidOrderSuccess(s);
            }

            @Override
            public void onError(String e) {
                presenter.queryUnpaidOrderError(e);
            }
        };

        // This request and endpoint are identical to SetmealFragmentModule.queryUnpaidOrder, so a
        // change to either should be made in both.
        queryUnpaidOrderRequest queryUnpaidOrderRequest = new queryUnpaidOrderRequest(id, phone);
        String str = new Gson().toJson(queryUnpaidOrderRequest);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), str);

        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber<String>(lis, activity, false), body);

    }

    @Override
    public void forwardCollection(String user_id, String phone, String user_name, String hostId, String longitude, String latitude, String productid) {

        HttpSubscriberOnNextListener<String> lis = new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String s) {
                presenter.forwardCollectionSuccess(s);
            }

            @Override
            public void onError(String e) {
                presenter.forwardCollectionError(e);
            }
        };

        // Seven same-typed String arguments are passed in positional order: user_id, phone,
        // user_name, hostId, longitude, latitude, productid. A mix-up compiles without error.
        forwardCollectionRequest forwardCollectionRequest = new forwardCollectionRequest(user_id, phone, user_name, hostId, longitude, latitude, productid);
        String str = new Gson().toJson(forwardCollectionRequest);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), str);

        // As with queryUnpaidOrder, the server's String reply goes to the presenter unparsed.
        HttpFactory.getInstance().forwardCollection(new HttpProgressSubscriber<String>(lis, activity, false), body);

    }


}
