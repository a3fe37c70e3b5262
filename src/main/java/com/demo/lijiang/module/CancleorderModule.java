/*
 * Sends a cancellation request for one order number and reports the outcome to the presenter.
 * cancelOrder builds a listener that forwards success, or the error text, to CancleorderPresenter.
 * It then serializes a CancelRefundOrderRequest to JSON and passes the body to the shared
 * HttpFactory instance, together with a progress subscriber bound to the activity.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.CancelRefundOrderRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ICancleorderModule;
import com.demo.lijiang.presenter.CancleorderPresenter;
import com.demo.lijiang.view.activity.Cancleorder_Activity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CancleorderModule implements ICancleorderModule {
    /**
     * Used only as the Context for the progress subscriber; every outcome goes to the presenter
     * instead.
     */
    private Cancleorder_Activity cancleorder_activity;
    private CancleorderPresenter cancleorderPresenter;
    public CancleorderModule(Cancleorder_Activity cancleorder_activity,CancleorderPresenter cancleorderPresenter){
        this.cancleorder_activity=cancleorder_activity;
        this.cancleorderPresenter=cancleorderPresenter;
    }
    @Override
    public void cancelOrder(String orderNumber) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                // The response string is ignored; only the fact of success is passed on.
                cancleorderPresenter.cancelOrderSuccess();
            }

            @Override
            public void onError(String result) {
                cancleorderPresenter.cancelOrderError(result);
            }
        };
        // The second argument is a fixed code sent with every cancellation, and orderNumber is not
        // validated here.
        CancelRefundOrderRequest cancelRefundOrderRequest=new CancelRefundOrderRequest(orderNumber,"2");
        String json = new Gson().toJson(cancelRefundOrderRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpProgressSubscriber<String> alertDialogHttpProgressSubscriber = new HttpProgressSubscriber<String>(httpSubscriberOnNextListener,cancleorder_activity,false);
        HttpFactory.getInstance().cancelOrder(alertDialogHttpProgressSubscriber,body);
    }
}
