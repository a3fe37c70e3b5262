/*
 * Sends an order cancellation from Cancleorder_Activity to CancleorderModule and relays the
 * outcome back. The module, which holds this presenter, calls cancelOrderSuccess with no data or
 * cancelOrderError with a message, and both are passed straight to the activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.CancleorderModule;
import com.demo.lijiang.presenter.iPresenter.ICancleorderprester;
import com.demo.lijiang.view.activity.Cancleorder_Activity;

public class CancleorderPresenter implements ICancleorderprester {
    private CancleorderModule cancleorderModule;
    private Cancleorder_Activity cancleorder_activity;
    public CancleorderPresenter(Cancleorder_Activity cancleorder_activity){
        this.cancleorder_activity = cancleorder_activity;
        cancleorderModule = new CancleorderModule(cancleorder_activity,this);
    }
    @Override
    public void cancelOrder(String orderId) {
        cancleorderModule.cancelOrder(orderId);
    }

    @Override
    public void cancelOrderSuccess() {
        cancleorder_activity.cancelOrderSuccess();
    }

    @Override
    public void cancelOrderError(String msg) {
        cancleorder_activity.cancelOrderError(msg);
    }
}
