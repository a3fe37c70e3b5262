/*
 * Relays two network calls for a detail screen to its presenter: one fetches customer-service info
 * and the other checks for an unpaid order. Each method builds an anonymous listener whose onNext
 * and onError forward to a matching pair of presenter methods. It wraps that listener, together
 * with the activity, in an HttpProgressSubscriber and hands it to the shared HttpFactory instance.
 * The activity is used only as the subscriber's context, and every outcome reaches the caller
 * through the presenter.
 */
package com.demo.lijiang.module;

import android.util.Log;

import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IHot_Remendetailmodule;
import com.demo.lijiang.presenter.Hot_Remendetailspresenter;
import com.demo.lijiang.view.activity.Hot_RemendetailsActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Hot_Remendetailmodule implements IHot_Remendetailmodule {

    Hot_RemendetailsActivity hot_remendetailsActivity;
    Hot_Remendetailspresenter hot_remendetailspresenter;

    /**
     * The presenter comes first and the activity second, which is the reverse of the order most
     * other modules here use, so callers must pass them in this order.
     */
    public Hot_Remendetailmodule(Hot_Remendetailspresenter hot_remendetailspresenter, Hot_RemendetailsActivity hot_remendetailsActivity) {
        this.hot_remendetailsActivity = hot_remendetailsActivity;
        this.hot_remendetailspresenter = hot_remendetailspresenter;
    }

    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener listener= new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse customerServerInfoResponses) {
                Log.d("server","customerServerInfoResponses:");
                // A null response is treated as a failure, so the presenter gets
                // getCustomServerError with no message rather than a success carrying null.
                if (customerServerInfoResponses!=null){
                    hot_remendetailspresenter.getCustomServerSuccess(customerServerInfoResponses);
                }else {
                    hot_remendetailspresenter.getCustomServerError();
                }
            }

            @Override
            public void onError(String result) {
                hot_remendetailspresenter.getCustomServerError();
            }
        };
        // getCustomerServer takes only the subscriber, so no request body is built for this call.
        HttpFactory.getInstance().getCustomerServer(new HttpProgressSubscriber(listener,hot_remendetailsActivity,false));
    }

    @Override
    public void queryUnpaidOrder(String userID,String orderNo) {
        HttpSubscriberOnNextListener getListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                hot_remendetailspresenter.queryUnpaidOrderSuccess(result);
            }

            @Override
            public void onError(String result) {
                hot_remendetailspresenter.queryUnpaidOrderError(result);
            }
        };
        // userID and orderNo go into queryUnpaidOrderRequest in that order, and the reply is
        // handed to the presenter as a raw String.
        queryUnpaidOrderRequest orderRequest = new queryUnpaidOrderRequest(userID,orderNo);
        Gson gson = new Gson();
        String json = gson.toJson(orderRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber(getListener, hot_remendetailsActivity,false),body);
    }
}
