/*
 * Lets the receipt activity fetch an invoice record and a batch order through a module, forwarding
 * each response or error message back to the activity. The module receives this presenter at
 * construction so it can answer through these methods.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.InvoiceResponse;
import com.demo.lijiang.entity.response.findBatchOrderResponse;
import com.demo.lijiang.module.ReceiptModule;
import com.demo.lijiang.presenter.iPresenter.IReceiptPresenter;
import com.demo.lijiang.view.activity.ReceiptActivity;

public class ReceiptPresenter implements IReceiptPresenter {
    ReceiptActivity activity;
    ReceiptModule module;

    public ReceiptPresenter(ReceiptActivity activity){
        this.activity = activity;
        module = new ReceiptModule(activity,this);
    }

    @Override
    public void InvoiceRecord(String token, String id) {
        // token and id go to the module in the same order they arrive.
        module.InvoiceRecord(token, id);
    }

    @Override
    public void InvoiceRecordSuccess(InvoiceResponse data) {
        activity.InvoiceRecordSuccess(data);
    }

    @Override
    public void InvoiceRecordError(String msg) {
        activity.InvoiceRecordError(msg);
    }

    @Override
    public void findBatchOrder(String orderBatchNo) {
        // The batch is looked up by orderBatchNo, and the response type is the same
        // findBatchOrderResponse the web order details presenter uses.
        module.findBatchOrder(orderBatchNo);
    }

    @Override
    public void findBatchOrderSuccess(findBatchOrderResponse response) {
        activity.findBatchOrderSuccess(response);
    }

    @Override
    public void findBatchOrderError(String msg) {
        activity.findBatchOrderError(msg);
    }
}
