/*
 * Connects AllFragment to AllFragmentModule for listing orders, looking up order details,
 * cancelling, refunding and the examine action. Each request method hands its arguments to the
 * module unchanged. The module holds this presenter and later calls the matching Success or Error
 * method, which forwards the result to the fragment. getOrderInfo and getOrderInfo1 take the same
 * token and paging strings but report through separate callback pairs, so the fragment can tell
 * which of the two requests a response belongs to.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.entity.response.QueryCusOrderResponse;
import com.demo.lijiang.module.AllFragmentModule;
import com.demo.lijiang.presenter.iPresenter.IAllFragmentPresenter;
import com.demo.lijiang.view.fragment.AllFragment;

public class AllFragmentPresenter implements IAllFragmentPresenter {
    private AllFragment allFragment;
    private AllFragmentModule allFragmentModule;

    public AllFragmentPresenter(AllFragment allFragment) {
        this.allFragment = allFragment;
        // The module gets both the fragment and this presenter, so it can report every result back
        // through the methods below.
        allFragmentModule = new AllFragmentModule(allFragment, this);
    }

    @Override
    public void getOrderInfo(String token, String pagesize, String pageindex) {
        // Argument order is token, then pagesize, then pageindex; the order is passed on
        // positionally to the module.
        allFragmentModule.getOrderInfo(token, pagesize, pageindex);
    }

    @Override
    public void getOrderInfoSuccess(OrderInfoResponse response) {
        allFragment.getOrderSuccess(response);
    }

    @Override
    public void getOrderInfoError(String msg) {
        allFragment.getOrderError(msg);
    }

    @Override
    public void getOrderInfo1(String token, String pagesize, String pageindex) {
        // A second order-list request with the same arguments; its results come back through
        // getOrderInfoSuccess1 and getOrderInfoError1, not through the unnumbered pair.
        allFragmentModule.getOrderInfo1(token, pagesize, pageindex);
    }

    @Override
    public void getOrderInfoSuccess1(OrderInfoResponse response) {
        allFragment.getOrderSuccess1(response);
    }

    @Override
    public void getOrderInfoError1(String msg) {
        allFragment.getOrderError1(msg);
    }

    @Override
    public void queryCusOrder(String orderId) {
        allFragmentModule.queryCusOrder(orderId);
    }

    @Override
    public void queryCusOrderSuccess(QueryCusOrderResponse response) {
        allFragment.queryCusOrderSuccess(response);
    }

    @Override
    public void queryCusOrderError(String msg) {
        allFragment.queryCusOrderError(msg);
    }

    @Override
    public void cancelOrder(String orderId) {
        allFragmentModule.cancelOrder(orderId);
    }

    @Override
    public void cancelOrderSuccess() {
        // Cancel and refund success callbacks carry no data; only their error callbacks carry a
        // message.
        allFragment.cancelOrderSuccess();
    }

    @Override
    public void cancelOrderError(String msg) {
        allFragment.cancelOrderError(msg);
    }

    @Override
    public void refundOrder(String orderId) {
        allFragmentModule.refundOrder(orderId);
    }

    @Override
    public void refundOrderSuccess() {
        allFragment.refundOrderSuccess();
    }

    @Override
    public void refundOrderError(String msg) {
        allFragment.refundOrderError(msg);
    }

    @Override
    public void examine(String userId, String orderId) {
        // examine needs both the user id and the order id, in that order.
        allFragmentModule.examine(userId, orderId);
    }

    @Override
    public void examineSuccess(String msg) {
        // Unlike cancel and refund, examine reports success with a message string that the
        // fragment receives unchanged.
        allFragment.examineSuccess(msg);
    }

    @Override
    public void examineError(String msg) {
        allFragment.examineError(msg);
    }
}
