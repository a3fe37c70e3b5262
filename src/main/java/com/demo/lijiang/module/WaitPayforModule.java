/*
 * Sends the company wait-for-payment screen's order requests: paying an order, checking a payment
 * status, cancelling an order, the wechas request and querying the order type. Each method builds
 * a request object, serializes it with Gson into a UTF-8 JSON body and sends it through the
 * HttpFactory singleton. The outcome goes to the matching presenter success or error method.
 * payOrder, PayOrderStatus and cancelOrder also write their JSON into the static
 * PublicConfig.jsons, so that field holds the body of whichever of these three ran last.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.cresponse.WaitpayforResponse;
import com.demo.lijiang.entity.request.CancelRefundOrderRequest;
import com.demo.lijiang.entity.request.CheckPayOrderStatusRequest;
import com.demo.lijiang.entity.request.MakeorderRequest;
import com.demo.lijiang.entity.request.queryOrderTypeRequest;
import com.demo.lijiang.entity.request.wechatRequest;
import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.queryOrderTypeResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IWaitPayforModule;
import com.demo.lijiang.presenter.WaitPayforPresenter;
import com.demo.lijiang.view.company.cactivity.WaitPayforActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WaitPayforModule implements IWaitPayforModule {

    WaitPayforPresenter presenter;
    WaitPayforActivity activity;

    /**
     * The presenter receives every outcome, and the activity serves as the subscriber context.
     */
    public WaitPayforModule(WaitPayforActivity activity, WaitPayforPresenter presenter) {
        this.presenter = presenter;
        this.activity = activity;

    }

    @Override
    public void payOrder(String orderId ,String token) {
        HttpSubscriberOnNextListener<WaitpayforResponse> listener = new HttpSubscriberOnNextListener<WaitpayforResponse>() {
            @Override
            public void onNext(WaitpayforResponse payOrderResponse) {
                // A null response is reported as an error with a fixed message instead of reaching
                // getpayOrderSuccess.
                if (payOrderResponse != null) {
                    presenter.getpayOrderSuccess(payOrderResponse);
                } else {
                    presenter.getpayOrderError("订单支付失败");
                }
            }

            @Override
            public void onError(String message) {
                presenter.getpayOrderError(message);
            }
        };

        MakeorderRequest makeorderRequest = new MakeorderRequest(orderId,token);
        Gson gson = new Gson();
        // The chained assignment puts the same JSON into the shared static PublicConfig.jsons,
        // replacing whatever an earlier call left there.
        String json = PublicConfig.jsons = gson.toJson(makeorderRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().payOrder(new HttpProgressSubscriber<WaitpayforResponse>(listener, activity, false),body);


    }

    @Override
    public void PayOrderStatus(String m_token, String third_id, String token) {
        HttpSubscriberOnNextListener<CheckpayOrderStatusResponse> listener = new HttpSubscriberOnNextListener<CheckpayOrderStatusResponse>() {
            @Override
            public void onNext(CheckpayOrderStatusResponse checkpayOrderStatusResponse) {
                // This response reaches the presenter as received, with no null check.
                presenter.getcheckPayOrderStatusSuccess(checkpayOrderStatusResponse);
                                }

            @Override
            public void onError(String message) {
                presenter.getcheckPayOrderStatusError(message);
            }
        };
        CheckPayOrderStatusRequest checkPayOrderStatusRequest = new CheckPayOrderStatusRequest(m_token,third_id,token);
        Gson gson = new Gson();
        String json = PublicConfig.jsons = gson.toJson(checkPayOrderStatusRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // This is the only request in this class whose subscriber gets the application context
        // instead of the activity.
        HttpFactory.getInstance().PayOrderStatus(new HttpProgressSubscriber<CheckpayOrderStatusResponse>(listener,activity.getApplicationContext(),false),body);
    }

    @Override
    public void cancelOrder(String orderId) {
        HttpSubscriberOnNextListener <String>listener = new HttpSubscriberOnNextListener<String>() {


            @Override
            public void onNext(String string) {

                // The reply string is ignored, so any onNext counts as a successful cancellation.
                presenter.cancelOrderSuccess();
            }

            @Override
            public void onError(String message) {
                presenter.cancelOrderError(message);
            }
        };
        // The second field is fixed to "2" on every call, and only the order id varies.
        CancelRefundOrderRequest cancelRefundOrderRequest = new CancelRefundOrderRequest(orderId, "2");
        Gson gson = new Gson();
        String json = PublicConfig.jsons = gson.toJson(cancelRefundOrderRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().cancelOrders(new HttpProgressSubscriber<String>(listener,activity,false),body);

    }

    @Override
    public void wechas(String orderId) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The raw reply string is passed through unparsed.
                presenter.wechatSuccess(s);
            }

            @Override
            public void onError(String message) {
                presenter.wechatError(message);
            }
        };
        wechatRequest wechatRequest = new wechatRequest(orderId);
        Gson gson = new Gson();
        // Unlike payOrder, PayOrderStatus and cancelOrder, this JSON is not stored in
        // PublicConfig.jsons.
        String json = gson.toJson(wechatRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().wechas(new HttpProgressSubscriber<String>(listener,activity,false), body);
    }

    @Override
    public void queryOrderType(String orderId) {
        HttpSubscriberOnNextListener<List<queryOrderTypeResponse>> listener = new HttpSubscriberOnNextListener<List<queryOrderTypeResponse>>() {
            @Override
            public void onNext(List<queryOrderTypeResponse> queryOrderTypeResponses) {
                // The list is forwarded as received, whether it is empty or not.
                presenter.queryOrderTypeSuccess(queryOrderTypeResponses);
            }

            @Override
            public void onError(String message) {
                presenter.queryOrderTypeError(message);
            }
        };
        queryOrderTypeRequest queryOrderTypeRequest = new queryOrderTypeRequest(orderId);
        Gson gson = new Gson();
        // This body is also kept out of PublicConfig.jsons.
        String json = gson.toJson(queryOrderTypeRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The company twin (queryOrderTypes), like payOrder, cancelOrders and wechas: the order is a
        // company order.
        HttpFactory.getInstance().queryOrderTypes(new HttpProgressSubscriber<List<queryOrderTypeResponse>>(listener,activity,false),body);
    }


}
