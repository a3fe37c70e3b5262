/*
 * Serves the order-detail screen with independent order calls: looking up one order, cancelling
 * it, requesting a refund, loading its management data, submitting an examine decision, and
 * looking up a batch order. Each of these follows the same steps. It builds a request object,
 * serializes it with Gson into a UTF-8 JSON body, attaches a progress subscriber bound to the
 * activity, and calls the matching HttpFactory method. Replies go to paired success and error
 * methods on the presenter. For cancel and refund, the reply body is dropped and only the fact of
 * success is passed on.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.CancelRefundOrderRequest;
import com.demo.lijiang.entity.request.OrderManagerRequest;
import com.demo.lijiang.entity.request.QueryCusOrderRequest;
import com.demo.lijiang.entity.request.examineRequest;
import com.demo.lijiang.entity.request.findBatchOrderRequest;
import com.demo.lijiang.entity.response.OrderManagerResponse;
import com.demo.lijiang.entity.response.QueryCusOrderResponse;
import com.demo.lijiang.entity.response.findBatchOrderResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IOrderDetailModule;
import com.demo.lijiang.presenter.OrderDetailsWebPresenter;
import com.demo.lijiang.view.activity.OrderDetailsWebActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderDetailModule implements IOrderDetailModule{
    /**
     * Context for every subscriber created here; package-private and set only in the constructor.
     */
    OrderDetailsWebActivity activity;
    /**
     * Receives the success and error callbacks from all six request-sending methods.
     */
    OrderDetailsWebPresenter presenter;

    public OrderDetailModule(OrderDetailsWebActivity activity, OrderDetailsWebPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void queryCusOrder(String orderId) {
        HttpSubscriberOnNextListener<QueryCusOrderResponse> onNextListener = new HttpSubscriberOnNextListener<QueryCusOrderResponse>() {
            @Override
            public void onNext(QueryCusOrderResponse error) {
                // The reply is passed on unchecked, so a null order would reach the success
                // method.
                presenter.queryCusOrderSuccess(error);
            }

            @Override
            public void onError(String error) {
                presenter.queryCusOrderError(error);
            }
        };
        QueryCusOrderRequest queryCusOrderRequest = new QueryCusOrderRequest(orderId);
        // A new Gson is created per call; no serializer state is kept between requests.
        Gson gson = new Gson();
        String json  = gson.toJson(queryCusOrderRequest);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(onNextListener,activity,false);
        HttpFactory.getInstance().queryCusOrder(subscriber,requestBody);
    }

    @Override
    public void getOrderInfo(String userId, String orderStatus, String orderType) {

    }

    @Override
    public void cancelOrder(String orderId) {
        HttpSubscriberOnNextListener<String> onNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String error) {
                // The reply string is ignored; the success callback carries no data.
                presenter.cancelOrderSuccess();
            }

            @Override
            public void onError(String error) {
                presenter.cancelOrderError(error);
            }
        };
        // Cancel and refund share CancelRefundOrderRequest and call different endpoints. The
        // requests differ only in this second argument, which is "1" here.
        CancelRefundOrderRequest cancelRefundRequest = new CancelRefundOrderRequest(orderId,"1");
        Gson gson = new Gson();
        String json  = gson.toJson(cancelRefundRequest);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(onNextListener,activity,false);
        HttpFactory.getInstance().cancelOrder(subscriber,requestBody);
    }

    @Override
    public void refundOrder(String orderId) {
        HttpSubscriberOnNextListener<String> onNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String error) {
                // As with cancel, the reply content is discarded and only success is signalled.
                presenter.refundOrderSuccess();
            }

            @Override
            public void onError(String error) {
                presenter.refundOrderError(error);
            }
        };
        // Same request type as cancelOrder, but with an empty second argument, and sent to the
        // refund endpoint instead.
        CancelRefundOrderRequest cancelRefundRequest = new CancelRefundOrderRequest(orderId,"");
        Gson gson = new Gson();
        String json  = gson.toJson(cancelRefundRequest);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(onNextListener,activity,false);
        HttpFactory.getInstance().refundOrder(subscriber,requestBody);
    }

    @Override
    public void orderManager(String orderId) {
        HttpSubscriberOnNextListener<OrderManagerResponse> onNextListener = new HttpSubscriberOnNextListener<OrderManagerResponse>() {
            @Override
            public void onNext(OrderManagerResponse error) {
                // Forwarded without checks; the presenter handles whatever the management reply
                // contains.
                presenter.orderManagerSuccess(error);
            }

            @Override
            public void onError(String error) {
                presenter.orderManagerError(error);
            }
        };
        OrderManagerRequest request = new OrderManagerRequest(orderId);
        Gson gson = new Gson();
        String json  = gson.toJson(request);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(onNextListener,activity,false);
        HttpFactory.getInstance().orderManager(subscriber,requestBody);
    }

    @Override
    public void examine(String orderId, String examine) {
        HttpSubscriberOnNextListener<String> onNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String error) {
                // Unlike cancel and refund, the reply text is passed along to the presenter.
                presenter.examineSuccess(error);
            }

            @Override
            public void onError(String error) {
                presenter.examineError(error);
            }
        };
        // The caller's examine value is sent unchanged; nothing here limits it to particular
        // values.
        examineRequest request = new examineRequest(orderId,examine);
        Gson gson = new Gson();
        String json  = gson.toJson(request);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(onNextListener,activity,false);
        HttpFactory.getInstance().examine(subscriber,requestBody);
    }

    @Override
    public void findBatchOrder(String id) {
        HttpSubscriberOnNextListener<findBatchOrderResponse> onNextListener = new HttpSubscriberOnNextListener<findBatchOrderResponse>() {
            @Override
            public void onNext(findBatchOrderResponse error) {
                // Forwarded without a null check to findBatchOrderSuccess.
                presenter.findBatchOrderSuccess(error);
            }

            @Override
            public void onError(String error) {
                presenter.findBatchOrderError(error);
            }
        };
        // Only the given id is placed in the body; no user id is attached here.
        findBatchOrderRequest request = new findBatchOrderRequest(id);
        Gson gson = new Gson();
        String json  = gson.toJson(request);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(onNextListener,activity,false);
        HttpFactory.getInstance().findBatchOrder(subscriber,requestBody);
    }

    @Override
    public void getOrderInfo1(String orderId, String userId, String type) {

    }


}
