/*
 * Issues the order-list screen's network calls: fetching orders, querying one customer order, and
 * cancelling, refunding or examining an order. Every method follows the same path. It builds an
 * anonymous listener that forwards the result or error message to a matching presenter method. It
 * then serializes a request object with Gson, wraps it as a UTF-8 JSON body, and passes it to the
 * HttpFactory singleton together with an HttpProgressSubscriber tied to the fragment's host
 * activity. The fragment and presenter given to the constructor are the only state, and results
 * come back only through the presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.CancelRefundOrderRequest;
import com.demo.lijiang.entity.request.GetOrderInfoRequest;
import com.demo.lijiang.entity.request.QueryCusOrderRequest;
import com.demo.lijiang.entity.request.examineRequest;
import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.entity.response.QueryCusOrderResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IAllFragmentModule;
import com.demo.lijiang.presenter.AllFragmentPresenter;
import com.demo.lijiang.view.fragment.AllFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AllFragmentModule implements IAllFragmentModule {

    private AllFragment allFragment;
    private AllFragmentPresenter allFragmentPresenter;

    public AllFragmentModule(AllFragment allFragment, AllFragmentPresenter allFragmentPresenter) {
        this.allFragment=allFragment;
        this.allFragmentPresenter=allFragmentPresenter;
    }

    @Override
    public void getOrderInfo(String start, String end, String type) {
        HttpSubscriberOnNextListener <OrderInfoResponse> listener=new HttpSubscriberOnNextListener<OrderInfoResponse>() {
            @Override
            public void onNext(OrderInfoResponse orderInfoResponse) {
                allFragmentPresenter.getOrderInfoSuccess(orderInfoResponse);
            }

            @Override
            public void onError(String s) {
                allFragmentPresenter.getOrderInfoError(s);
            }
        };
        GetOrderInfoRequest request=new GetOrderInfoRequest(start,end,type);
        String s=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        // getActivity() returns null while the fragment is detached, so the subscriber would then
        // get a null context. These calls should only be made while the fragment is attached.
        HttpFactory.getInstance().getOrderInfo(new HttpProgressSubscriber<OrderInfoResponse>(listener,allFragment.getActivity(),false),body);
    }

    /**
     * Builds the same request and hits the same getOrderInfo endpoint as getOrderInfo. The only
     * difference is that the response goes to the presenter's getOrderInfoSuccess1 and
     * getOrderInfoError1, so the presenter can handle this reply separately from the other one.
     */
    @Override
    public void getOrderInfo1(String start, String end, String type) {
        HttpSubscriberOnNextListener <OrderInfoResponse> listener=new HttpSubscriberOnNextListener<OrderInfoResponse>() {
            @Override
            public void onNext(OrderInfoResponse orderInfoResponse) {
                allFragmentPresenter.getOrderInfoSuccess1(orderInfoResponse);
            }

            @Override
            public void onError(String s) {
                allFragmentPresenter.getOrderInfoError1(s);
            }
        };
        GetOrderInfoRequest request=new GetOrderInfoRequest(start,end,type);
        String s=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().getOrderInfo(new HttpProgressSubscriber<OrderInfoResponse>(listener,allFragment.getActivity(),false),body);
    }

    @Override
    public void queryCusOrder(String orderId) {
        HttpSubscriberOnNextListener<QueryCusOrderResponse> listener=new HttpSubscriberOnNextListener<QueryCusOrderResponse>() {
            @Override
            public void onNext(QueryCusOrderResponse o) {
                allFragmentPresenter.queryCusOrderSuccess(o);
            }

            @Override
            public void onError(String s) {
                allFragmentPresenter.queryCusOrderError(s);
            }
        };
        // The single order id is wrapped in QueryCusOrderRequest, so it is sent as a JSON object
        // rather than a bare string.
        QueryCusOrderRequest request= new QueryCusOrderRequest(orderId);
        String s=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().queryCusOrder(new HttpProgressSubscriber<QueryCusOrderResponse>(listener,allFragment.getActivity(),false),body);
    }

    @Override
    public void cancelOrder(String orderId) {
        HttpSubscriberOnNextListener <String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                // The server's string reply is ignored here. The presenter only learns that the
                // cancel succeeded.
                allFragmentPresenter.cancelOrderSuccess();
            }

            @Override
            public void onError(String s) {
                allFragmentPresenter.cancelOrderError(s);
            }
        };
        // Cancel and refund share CancelRefundOrderRequest. Cancel passes "1" as the second
        // argument, while refund passes an empty string, and each goes to its own HttpFactory
        // endpoint.
        CancelRefundOrderRequest request=new CancelRefundOrderRequest(orderId,"1");
        String s=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().cancelOrder(new HttpProgressSubscriber<String>(listener,allFragment.getActivity(),false),body);
    }

    @Override
    public void refundOrder(String orderId) {
        HttpSubscriberOnNextListener <String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                // As with cancel, the reply body is dropped and only the fact of success reaches
                // the presenter.
                allFragmentPresenter.refundOrderSuccess();
            }

            @Override
            public void onError(String s) {
                allFragmentPresenter.refundOrderError(s);
            }
        };
        CancelRefundOrderRequest request=new CancelRefundOrderRequest(orderId,"");
        String s=new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().refundOrder(new HttpProgressSubscriber<String>(listener,allFragment.getActivity(),false),body);
    }

    @Override
    public void examine(String orderId,String flag) {
        HttpSubscriberOnNextListener<String>listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // Unlike cancel and refund, examine passes the server's string reply through to
                // the presenter unchanged.
                allFragmentPresenter.examineSuccess(s);
            }

            @Override
            public void onError(String s) {
                allFragmentPresenter.examineError(s);
            }
        };
        // Both orderId and flag are passed on as given; this method neither checks nor converts
        // flag.
        examineRequest request=new examineRequest(orderId,flag);
        String s=new Gson().toJson(request);
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        // The diamond lets the compiler infer String from the listener's declared type.
        HttpFactory.getInstance().examine(new HttpProgressSubscriber<>(listener,allFragment.getActivity(),false),body);
    }
}
