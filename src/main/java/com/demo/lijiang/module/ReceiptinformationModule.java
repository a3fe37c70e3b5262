/*
 * Sends a retry request for a single order to the server and hands the outcome back to the
 * presenter. retryOrder wraps the order number in a request object and serialises it to a JSON
 * body. It passes that body to HttpFactory together with a subscriber built from the activity and
 * a listener. The listener forwards the server's string reply, or its error message, to the
 * presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.retryOrderRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IReceiptinformationModule;
import com.demo.lijiang.presenter.ReceiptinformationPresenter;
import com.demo.lijiang.view.activity.ReceiptinformationActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReceiptinformationModule implements IReceiptinformationModule {
    ReceiptinformationActivity activity;
    ReceiptinformationPresenter presenter;

    public ReceiptinformationModule(ReceiptinformationActivity activity, ReceiptinformationPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void retryOrder(String orderNumber) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                presenter.retryOrderSuccess(data);
            }

            @Override
            public void onError(String msg) {
                presenter.retryOrderError(msg);
            }
        };
        retryOrderRequest request = new retryOrderRequest(
                orderNumber
        );
        // Gson turns the request object into JSON text, and because the media type names UTF-8,
        // OkHttp encodes that text as UTF-8 bytes.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request)
        );
        // The activity goes to the subscriber and the presenter is reached only through the
        // listener, so both fields must be set before this runs.
        HttpFactory.getInstance().retryOrder(new HttpProgressSubscriber<String>(listener, activity, false), body);
    }
}
