/*
 * Pays an existing order from the payment screen. The order id, pay type, openId and pay method
 * are turned into JSON with Gson, stored in PublicConfig.jsons and posted as a UTF-8 JSON body
 * through HttpFactory.payOrder. The response goes to FuDianPresenter's success callback, or to its
 * error callback with a message.
 */
package com.demo.lijiang.cmodule;

import com.demo.lijiang.cmodule.ICmodule.IFuDianModule;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.cpresenter.FuDianPresenter;
import com.demo.lijiang.entity.crequest.FuDianRequest;
import com.demo.lijiang.entity.cresponse.WaitpayforResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.cactivity.FuDianActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FuDianModule implements IFuDianModule {
    FuDianPresenter presenter;
    FuDianActivity activity;
    /**
     * Parameter order is (activity, presenter), the same as in FastTicketModule.
     */
    public FuDianModule(FuDianActivity activity, FuDianPresenter presenter) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void payOrderss(String orderId, String payType, String openId,String payMothod) {
        HttpSubscriberOnNextListener<WaitpayforResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<WaitpayforResponse>() {
            @Override
            public void onNext(WaitpayforResponse payBeforeResponse) {
                // A null response is reported as a payment failure with a fixed message, so
                // getpayOrderSuccess only receives a non-null response. Network errors pass on
                // their own message.
                if(payBeforeResponse!=null){
                    presenter.getpayOrderSuccess(payBeforeResponse);
                }else{
                    presenter.getpayOrderError("订单支付失败");
                }
            }

            @Override
            public void onError(String message) {
                presenter.getpayOrderError(message);
            }
        };
        FuDianRequest request = new FuDianRequest(orderId,payType,openId,payMothod);
        Gson gson = new Gson();
        PublicConfig.jsons = gson.toJson(request);
        // Built after PublicConfig.jsons is set, so the stored JSON and the posted body are the
        // same string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), PublicConfig.jsons);
        HttpFactory.getInstance().payOrder(new HttpProgressSubscriber<>(httpSubscriberOnNextListener, activity, false), body);
    }
}
