/*
 * Retries an order by id through a module and returns the module's string result or error message
 * to the receipt information activity. The constructor links the activity, module and presenter.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.ReceiptinformationModule;
import com.demo.lijiang.presenter.iPresenter.IReceiptinformationPresenter;
import com.demo.lijiang.view.activity.ReceiptinformationActivity;

public class ReceiptinformationPresenter implements IReceiptinformationPresenter {
    ReceiptinformationActivity activity;
    ReceiptinformationModule module;

    public ReceiptinformationPresenter(ReceiptinformationActivity activity){
        this.activity = activity;
        module = new ReceiptinformationModule(activity,this);
    }

    @Override
    public void retryOrder(String id) {
        // Each call is sent straight on, and repeated calls are not merged or blocked here.
        module.retryOrder(id);
    }

    @Override
    public void retryOrderSuccess(String data) {
        activity.retryOrderSuccess(data);
    }

    @Override
    public void retryOrderError(String msg) {
        activity.retryOrderError(msg);
    }
}
