/*
 * Loads the user's orders and the customer-service details for the order screen. Each call goes
 * through the shared HttpFactory with a progress subscriber bound to the activity. getOrderInfo
 * posts a Gson-serialized JSON body built from user id, order status and order type, and hands the
 * response to the presenter as is. getCustomServer sends no request body. It collapses both a null
 * reply and a failure into one error callback that takes no argument, so the error text is
 * dropped.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.GetOrderInfoRequest;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IMyOrderActivityModule;
import com.demo.lijiang.presenter.MyOrderActivityPresenter;
import com.demo.lijiang.view.activity.MyOrderActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyOrderActivityModule implements IMyOrderActivityModule {

    private MyOrderActivity activity;
    /**
     * Receives the results of both calls; set once in the constructor.
     */
    private MyOrderActivityPresenter presenter;

    public MyOrderActivityModule(MyOrderActivity activity, MyOrderActivityPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void getOrderInfo(String userId, String orderStatus, String orderType) {
        HttpSubscriberOnNextListener<OrderInfoResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<OrderInfoResponse>() {
            @Override
            public void onNext(OrderInfoResponse error) {
                // Passed through unchecked, so a null response would reach getOrderInfoSuccess.
                presenter.getOrderInfoSuccess(error);
            }

            @Override
            public void onError(String error) {
                presenter.getOrderInfoError(error);
            }
        };
        GetOrderInfoRequest getOrderInfoRequest = new GetOrderInfoRequest(userId,orderStatus,orderType);
        Gson gson = new Gson();
        String json  = gson.toJson(getOrderInfoRequest);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false);
        HttpFactory.getInstance().getOrderInfo(subscriber,requestBody);
    }

    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener<CustomerServerInfoResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse error) {
                // Null is the only case checked; any non-null response object counts as success.
                if (error != null){
                    presenter.getCustomServerSuccess(error);
                }else {
                    presenter.getCustomServerError();
                }
            }

            @Override
            public void onError(String error) {
                // The error string is discarded, so the presenter cannot tell a network failure
                // from a null reply.
                presenter.getCustomServerError();
            }
        };
        // No request object is built; getCustomerServer takes only the subscriber.
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(httpSubscriberOnNextListener,activity,false);
        HttpFactory.getInstance().getCustomerServer(subscriber);
    }
}
