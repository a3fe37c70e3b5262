/*
 * Sends the order-detail screen's network requests and turns their outcomes into presenter calls.
 * Each method follows the same steps: build a listener, serialize a request object to JSON with
 * Gson, wrap it in a UTF-8 JSON RequestBody, and pass it with a HttpProgressSubscriber to the
 * matching HttpFactory method. The listener's onNext or onError then calls the presenter's success
 * or error method. The module keeps no state between calls except the two references from the
 * constructor. The pay request instead reads a static value from PublicConfig.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.request.CancelRefundOrderRequest;
import com.demo.lijiang.entity.request.GetOrderDetailRequest;
import com.demo.lijiang.entity.request.QueryCusOrderRequest;
import com.demo.lijiang.entity.response.OrderDetailResponse;
import com.demo.lijiang.entity.response.QueryCusOrderResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IOrderDetailsModule;
import com.demo.lijiang.presenter.OrderDetailsPresenter;
import com.demo.lijiang.view.activity.OrderDetailsActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds and sends the order-detail, pay, cancel and refund requests for the details screen and hands
 * every result or error to the presenter; the activity is only used as the progress subscriber's
 * context.
 */
public class OrderDetailsModule implements IOrderDetailsModule {
    private OrderDetailsActivity activity;
    private OrderDetailsPresenter presenter;

    /**
     * Neither reference is null-checked here; a null presenter only fails once a callback fires,
     * and a null activity is handed straight to the subscriber.
     */
    public OrderDetailsModule(OrderDetailsActivity activity, OrderDetailsPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void getOrderDetailInfo(String orderId) {
        HttpSubscriberOnNextListener onNextListener = new HttpSubscriberOnNextListener<OrderDetailResponse>() {
            @Override
            public void onNext(OrderDetailResponse response) {
                // A null body is turned into an error with a fixed Chinese message (roughly
                // "failed to get order details"), so the presenter's success method never receives
                // null from this path.
                if (null != response) {
                    presenter.getOrderDetailInfoSuccess(response);
                } else {
                    presenter.getOrderDetailInfoError("获取订单详情失败");
                }
            }

            @Override
            public void onError(String error) {
                presenter.getOrderDetailInfoError(error);
            }
        };

        // The order id is the only input; Gson writes it as the JSON body, and the response
        // arrives asynchronously through onNextListener, not as a return value.
        GetOrderDetailRequest request = new GetOrderDetailRequest(orderId);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().getOrderDetailInfo(new HttpProgressSubscriber<OrderDetailResponse>(onNextListener, activity, false), body);
    }

    /**
     * 去支付: asks for the order the details screen is about to pay (PublicConfig.orderBatchIdss,
     * set by its pay button) as a payable order, as the web order detail does before paying.
     */
    @Override
    public void orderPay() {
        HttpSubscriberOnNextListener onNextListener = new HttpSubscriberOnNextListener<QueryCusOrderResponse>() {
            @Override
            public void onNext(QueryCusOrderResponse response) {
                // The response body is ignored, so any delivered result, including null, is
                // reported as success; only onError signals failure.
                presenter.orderPaySuccess();
            }

            @Override
            public void onError(String error) {
                presenter.orderPayError(error);
            }
        };

        // PublicConfig.orderBatchIdss is static and read at call time, so it must be set before
        // orderPay runs; if it is not, whatever value it last held is sent.
        QueryCusOrderRequest request = new QueryCusOrderRequest(PublicConfig.orderBatchIdss);
        String json = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().queryCusOrder(new HttpProgressSubscriber<QueryCusOrderResponse>(onNextListener, activity, false), body);
    }

    @Override
    public void cancelOrder(String orderId) {
        HttpSubscriberOnNextListener onNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                // The returned string is discarded; the presenter learns only that the call
                // completed.
                presenter.cancelOrderSuccess();
            }

            @Override
            public void onError(String error) {
                presenter.cancelOrderError(error);
            }
        };

        // Cancel passes "1" as the second argument, while refund below passes an empty string;
        // apart from that, the endpoint and the callbacks, the two requests are built the same
        // way.
        CancelRefundOrderRequest request = new CancelRefundOrderRequest(orderId, "1");
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().cancelOrder(new HttpProgressSubscriber<String>(onNextListener, activity, false), body);
    }

    @Override
    public void refundOrder(String orderId) {
        HttpSubscriberOnNextListener onNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                presenter.refundOrderSuccess();
            }

            @Override
            public void onError(String error) {
                presenter.refundOrderError(error);
            }
        };

        // Same request class as cancelOrder but with an empty second argument; the server endpoint
        // refundOrder is what separates the two operations here.
        CancelRefundOrderRequest request = new CancelRefundOrderRequest(orderId, "");
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().refundOrder(new HttpProgressSubscriber<String>(onNextListener, activity, false), body);
    }
}
