/*
 * Mediates the payment screen for pending orders: each request method (pay, check status, cancel,
 * WeChat payment, query order types) passes its arguments unchanged to WaitPayforModule, and the
 * module answers through the matching Success or Error method, which forwards to
 * WaitPayforActivity. The presenter holds no state besides the activity and the module it builds
 * in the constructor, so it imposes no order on these calls itself.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.cresponse.WaitpayforResponse;
import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.queryOrderTypeResponse;
import com.demo.lijiang.module.WaitPayforModule;
import com.demo.lijiang.presenter.iPresenter.IWaitPayforPresenter;
import com.demo.lijiang.view.company.cactivity.WaitPayforActivity;

import java.util.List;

public class WaitPayforPresenter implements IWaitPayforPresenter {
    WaitPayforActivity activity;
    WaitPayforModule module;

    public WaitPayforPresenter(WaitPayforActivity activity) {
        this.activity = activity;
        module = new WaitPayforModule(activity, this);
    }

    @Override
    public void payOrder(String orderId, String payPrice) {
        module.payOrder(orderId, payPrice);
    }

    @Override
    public void getpayOrderSuccess(WaitpayforResponse data) {
        activity.getpayOrderSuccess(data);
    }

    @Override
    public void getpayOrderError(String msg) {
        activity.getpayOrderError(msg);
    }


    /**
     * Besides the order id, this also passes an order type and a price; the outcome arrives as a
     * CheckpayOrderStatusResponse.
     */
    @Override
    public void PayOrderStatus(String orderId, String type, String price) {
        module.PayOrderStatus(orderId, type, price);
    }

    @Override
    public void getcheckPayOrderStatusSuccess(CheckpayOrderStatusResponse data) {
        activity.getcheckPayOrderStatusSuccess(data);
    }

    @Override
    public void getcheckPayOrderStatusError(String msg) {
        activity.getcheckPayOrderStatusError(msg);
    }

    @Override
    public void cancelOrder(String orderId) {
        module.cancelOrder(orderId);
    }

    /**
     * Carries no data: only the fact that cancellation succeeded reaches the activity.
     */
    @Override
    public void cancelOrderSuccess() {
        activity.cancelOrderSuccess();
    }

    /**
     * A failed cancel is shown through the activity's payment error handler, so the screen handles
     * it the same way as a failed payment.
     */
    @Override
    public void cancelOrderError(String msg) {
        activity.getpayOrderError(msg);
    }

    @Override
    public void wechas(String orderId) {
        module.wechas(orderId);
    }

    /**
     * The WeChat result is passed on as a raw string.
     */
    @Override
    public void wechatSuccess(String data) {
        activity.wechatSuccess(data);
    }

    @Override
    public void wechatError(String msg) {
        activity.wechatError(msg);
    }

    @Override
    public void queryOrderType(String status) {
        module.queryOrderType(status);
    }

    @Override
    public void queryOrderTypeSuccess(List<queryOrderTypeResponse> response) {
        activity.queryOrderTypeSuccess(response);
    }

    @Override
    public void queryOrderTypeError(String msg) {
        activity.queryOrderTypeError(msg);
    }
}
