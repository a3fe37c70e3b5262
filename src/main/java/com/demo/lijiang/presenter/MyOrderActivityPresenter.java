/*
 * Relays the order list screen's requests to a module and carries the module's results back to the
 * same activity. There are two requests: paged order info and customer-service info. The
 * constructor hands this presenter to the module, so the module can answer through the Success and
 * Error methods here.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.module.MyOrderActivityModule;
import com.demo.lijiang.presenter.iPresenter.IMyOrderActivityPresenter;
import com.demo.lijiang.view.activity.MyOrderActivity;

public class MyOrderActivityPresenter implements IMyOrderActivityPresenter {

    private MyOrderActivity activity;

    private MyOrderActivityModule module;

    public MyOrderActivityPresenter(MyOrderActivity activity){
        this.activity = activity;
        // The module gets both the activity and this presenter, and the activity field is kept
        // separately for the callbacks below.
        module = new MyOrderActivityModule(activity,this);
    }

    @Override
    public void getOrderInfo(String accessToken, String currentPage, String pageSize) {
        // Paging values are strings and are forwarded unchanged; this presenter does no parsing or
        // range check on them.
        module.getOrderInfo(accessToken,currentPage,pageSize);
    }

    @Override
    public void getOrderInfoSuccess(OrderInfoResponse response) {
        activity.getOrderSuccess(response);
    }

    @Override
    public void getOrderInfoError(String msg) {
        activity.getOrderError(msg);
    }

    @Override
    public void getCustomServer() {
        module.getCustomServer();
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse response) {
        activity.getCustomServerSuccess(response);
    }

    /**
     * Unlike the order error, this failure carries no message.
     */
    @Override
    public void getCustomServerError() {
        activity.getCustomServerError();
    }
}
