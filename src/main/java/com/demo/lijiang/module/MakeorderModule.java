/*
 * Drives the order-and-payment screen: it fetches payment data, checks payment status, cancels
 * orders, requests the parameters for WeChat payment and looks up order types. Each method wraps
 * presenter callbacks in a listener and serializes its arguments to a JSON body with Gson. It then
 * sends both to the matching HttpFactory method through an HttpProgressSubscriber. The activity
 * and presenter from the constructor are shared by all five calls.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.CancelRefundOrderRequest;
import com.demo.lijiang.entity.request.CheckPayOrderStatusRequest;
import com.demo.lijiang.entity.request.MakeorderRequest;
import com.demo.lijiang.entity.request.queryOrderTypeRequest;
import com.demo.lijiang.entity.request.wechatRequest;
import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.MakeorderResponse;
import com.demo.lijiang.entity.response.queryOrderTypeResponse;
import com.demo.lijiang.entity.response.wechatResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IMakeorderModule;
import com.demo.lijiang.presenter.MaketOrderPresent;
import com.demo.lijiang.view.activity.MaketOrderActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MakeorderModule implements IMakeorderModule {
    /**
     * The presenter receives every outcome; the activity supplies the subscriber context.
     */
    private MaketOrderPresent maketOrderPresent;
    private MaketOrderActivity maketOrderActivity;

    public MakeorderModule(MaketOrderActivity maketOrderActivity,MaketOrderPresent maketOrderPresent) {
        this.maketOrderPresent=maketOrderPresent;
        this.maketOrderActivity=maketOrderActivity;
    }

    @Override
    public void getpayOrder(String orderId, String orderNo) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<MakeorderResponse>() {
            @Override
            public void onNext(MakeorderResponse makeorderResponse) {
                // A null payment reply is turned into an error with a fixed Chinese message saying
                // order payment failed, instead of reaching getpayOrderSuccess.
                if (makeorderResponse!=null){
                    maketOrderPresent.getpayOrderSuccess(makeorderResponse);
                }else {
                    maketOrderPresent.getpayOrderError("订单支付失败");
                }
            }

            @Override
            public void onError(String msg) {
                maketOrderPresent.getpayOrderError(msg);

            }
        };
        // Both the order id and the order number are sent, so the caller must supply both.
        MakeorderRequest request=new MakeorderRequest(orderId,orderNo);
        Gson gson = new Gson();
        String orderid = gson.toJson(request);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),orderid);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,maketOrderActivity,false);
        HttpFactory.getInstance().getpayOrder(subscriber,status);

    }

    @Override
    public void getcheckPayOrderStatus(String orderId, String orderNo, String payInfo) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<CheckpayOrderStatusResponse>() {
            @Override
            public void onNext(CheckpayOrderStatusResponse response) {
                // The status reply is forwarded without a null check, so the presenter must handle
                // a null response.
                maketOrderPresent.getcheckPayOrderStatusSuccess(response);

            }

            @Override
            public void onError(String msg) {
                maketOrderPresent.getcheckPayOrderStatusError(msg);

            }
        };
        // payInfo is sent together with the order id and number in one JSON body.
        CheckPayOrderStatusRequest request=new CheckPayOrderStatusRequest(orderId,orderNo,payInfo);
        Gson gson = new Gson();
        String payorderstatus = gson.toJson(request);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),payorderstatus);
        // This is the only call in this class that gives the subscriber the application context
        // instead of the activity.
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,maketOrderActivity.getApplicationContext(),false);
        HttpFactory.getInstance().getcheckPayOrderStatus(subscriber,status);

    }

    @Override
    public void cancelOrder(String orderId) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                // The reply body is ignored; any onNext call counts as a successful cancel.
                maketOrderPresent.cancelOrderSuccess();
            }

            @Override
            public void onError(String msg) {
                maketOrderPresent.cancelOrderError(msg);
            }
        };
        // The second field is always the constant "2" for this call; callers cannot choose it.
        CancelRefundOrderRequest request=new CancelRefundOrderRequest(orderId,"2");
        Gson gson = new Gson();
        String cancel = gson.toJson(request);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),cancel);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,maketOrderActivity,false);
        HttpFactory.getInstance().cancelOrder(subscriber,status);
    }

    @Override
    public void wechat(String orderNo) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<wechatResponse>() {
            @Override
            public void onNext(wechatResponse response) {
                // The wechatResponse is passed on unchecked, including a possible null.
                maketOrderPresent.wechatSuccess(response);
            }

            @Override
            public void onError(String msg) {
                maketOrderPresent.wechatError(msg);
            }
        };
        wechatRequest request=new wechatRequest(orderNo);
        Gson gson = new Gson();
        String wechat = gson.toJson(request);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),wechat);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,maketOrderActivity,false);
        HttpFactory.getInstance().wechat(subscriber,status);
    }

    @Override
    public void queryOrderType(String productId) {
        // The list of order types is forwarded as is, with no null or empty check, unlike the null
        // handling in getpayOrder.
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<List<queryOrderTypeResponse>>() {
            @Override
            public void onNext(List<queryOrderTypeResponse> response) {
                maketOrderPresent.queryOrderTypeSuccess(response);
            }

            @Override
            public void onError(String msg) {
                maketOrderPresent.queryOrderTypeError(msg);
            }
        };
        // Only the product id is sent to look up its order types.
        queryOrderTypeRequest request=new queryOrderTypeRequest(productId);
        Gson gson = new Gson();
        String wechat = gson.toJson(request);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),wechat);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,maketOrderActivity,false);
        HttpFactory.getInstance().queryOrderType(subscriber,status);
    }
}
