/*
 * Drives the order payment screen by forwarding requests from MaketOrderActivity to
 * MakeorderModule and returning each result to the activity. The request groups are paying an
 * order, checking its payment status, cancelling it, a WeChat request and querying the order type.
 * Every group is keyed by an order number String, and every call passes through without validation
 * or conversion. The presenter keeps no state of its own beyond the activity and module
 * references.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.MakeorderResponse;
import com.demo.lijiang.entity.response.queryOrderTypeResponse;
import com.demo.lijiang.entity.response.wechatResponse;
import com.demo.lijiang.module.MakeorderModule;
import com.demo.lijiang.presenter.iPresenter.IMaketOrderPresent;
import com.demo.lijiang.view.activity.MaketOrderActivity;

import java.util.List;

public class MaketOrderPresent implements IMaketOrderPresent {

    private MakeorderModule makeorderModule;
    private MaketOrderActivity maketOrderActivity;

    /**
     * The activity field is assigned before the module is built with it and this presenter.
     */
    public MaketOrderPresent(MaketOrderActivity maketOrderActivity) {
        this.maketOrderActivity = maketOrderActivity;
        makeorderModule = new MakeorderModule(maketOrderActivity, this);
    }

    /**
     * The order number and sign are forwarded as given; success yields a MakeorderResponse for the
     * activity.
     */
    @Override
    public void getpayOrder(String orderNum, String sign) {
        makeorderModule.getpayOrder(orderNum, sign);
    }

    @Override
    public void getpayOrderSuccess(MakeorderResponse makeorderResponse) {
        maketOrderActivity.getpayOrderSuccess(makeorderResponse);
    }

    @Override
    public void getpayOrderError(String error) {
        maketOrderActivity.getpayOrderError(error);
    }

    /**
     * The three Strings keep their order (Ordernum, num, mark) on their way to the module.
     */
    @Override
    public void getcheckPayOrderStatus(String Ordernum, String num, String mark) {
        makeorderModule.getcheckPayOrderStatus(Ordernum, num, mark);
    }

    @Override
    public void getcheckPayOrderStatusSuccess(CheckpayOrderStatusResponse checkpayOrderStatusResponse) {
        maketOrderActivity.getcheckPayOrderStatusSuccess(checkpayOrderStatusResponse);

    }

    @Override
    public void getcheckPayOrderStatusError(String error) {
        maketOrderActivity.getcheckPayOrderStatusError(error);
    }

    @Override
    public void cancelOrder(String ordernum) {
        makeorderModule.cancelOrder(ordernum);
    }

    /**
     * Cancel success carries nothing back, so the activity must remember which order number it
     * cancelled.
     */
    @Override
    public void cancelOrderSuccess() {
        maketOrderActivity.cancelOrderSuccess();
    }

    @Override
    public void cancelOrderError(String error) {
        maketOrderActivity.cancelOrderError(error);
    }

    /**
     * The WeChat request needs only the order number and returns a wechatResponse object.
     */
    @Override
    public void wechat(String ordernum) {
        makeorderModule.wechat(ordernum);
    }

    @Override
    public void wechatSuccess(wechatResponse wechatResponses) {
        maketOrderActivity.wechatSuccess(wechatResponses);
    }

    @Override
    public void wechatError(String error) {
        maketOrderActivity.wechatError(error);
    }

    @Override
    public void queryOrderType(String ordernum) {
        makeorderModule.queryOrderType(ordernum);
    }

    /**
     * Order types arrive as a list and are forwarded as received, even when empty.
     */
    @Override
    public void queryOrderTypeSuccess(List<queryOrderTypeResponse> queryOrderTypeResponses) {
        maketOrderActivity.queryOrderTypeSuccess(queryOrderTypeResponses);
    }

    @Override
    public void queryOrderTypeError(String error) {
        maketOrderActivity.queryOrderTypeError(error);
    }
}
