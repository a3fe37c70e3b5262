/*
 * Fetches customer-service info and product details for a screen and reports both outcomes to its
 * presenter. Each method creates a listener that forwards results, wraps it in a progress
 * subscriber and sends it through the shared HttpFactory. Only the product request has a body,
 * which is a Gson-serialized UTF-8 JSON object built from the user id.
 */
package com.demo.lijiang.module;

import android.util.Log;

import com.demo.lijiang.entity.request.ProductDetailsRequest;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IImpressionLijiangModule;
import com.demo.lijiang.presenter.ImpressionLijiangPresenter;
import com.demo.lijiang.view.activity.ImpressionLijiangActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ImpressionLijiangModule implements IImpressionLijiangModule {

    ImpressionLijiangActivity activity;
    ImpressionLijiangPresenter presenter;

    /**
     * The constructor takes the presenter first and the activity second, so callers must pass them
     * in that order even though the fields are declared the other way round.
     */
    public ImpressionLijiangModule(ImpressionLijiangPresenter presenter, ImpressionLijiangActivity activity) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse customerServerInfoResponses) {
                // Only the fixed message is logged under the tag "server"; the response contents
                // are not written to the log.
                Log.d("server", "customerServerInfoResponses:");
                // A null response is routed to getCustomServerError, which takes no message,
                // instead of passing null to the success callback.
                if (customerServerInfoResponses != null) {
                    presenter.getCustomServerSuccess(customerServerInfoResponses);
                } else {
                    presenter.getCustomServerError();
                }
            }

            @Override
            public void onError(String result) {
                presenter.getCustomServerError();
            }
        };
        HttpFactory.getInstance().getCustomerServer(new HttpProgressSubscriber(listener, activity, false));
    }

    @Override
    public void getProductDetails(String userId) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<ProductDetailsResponse>() {
            @Override
            public void onNext(ProductDetailsResponse productDetailsResponses) {
                presenter.getProductDetailsSuccess(productDetailsResponses);
            }

            @Override
            public void onError(String res) {
                // Failures go to geProductDetailsError, the name the presenter exposes, with the
                // error string unchanged.
                presenter.geProductDetailsError(res);
            }
        };
        ProductDetailsRequest productDetailsRequest = new ProductDetailsRequest(userId);
        Gson gson = new Gson();
        String json = gson.toJson(productDetailsRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // Unlike getCustomServer, this subscriber receives the application context rather than the
        // activity itself, so anything the subscriber does with its context is tied to the
        // application and not to this screen.
        HttpFactory.getInstance().getProductDetails(new HttpProgressSubscriber(listener, activity.getApplicationContext(), false), body);
    }
}
