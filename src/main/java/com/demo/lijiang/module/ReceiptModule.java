/*
 * Loads invoice data for the receipt activity: invoice records for a user and batch orders by
 * type. Each method serializes its arguments into a UTF-8 JSON body, sends it through HttpFactory
 * with a progress subscriber on the activity, and forwards the response or error text to the
 * presenter unchanged.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.ReceiptRequest;
import com.demo.lijiang.entity.request.findBatchOrderRequest;
import com.demo.lijiang.entity.response.InvoiceResponse;
import com.demo.lijiang.entity.response.findBatchOrderResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IReceiptModule;
import com.demo.lijiang.presenter.ReceiptPresenter;
import com.demo.lijiang.view.activity.ReceiptActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReceiptModule implements IReceiptModule {
    ReceiptActivity activity;
    ReceiptPresenter presenter;
    public ReceiptModule(ReceiptActivity activity, ReceiptPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void InvoiceRecord(String type,String userId) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<InvoiceResponse>() {
            @Override
            public void onNext(InvoiceResponse response) {
                presenter.InvoiceRecordSuccess(response);
            }

            @Override
            public void onError(String error) {
                presenter.InvoiceRecordError(error);
            }
        };
        // The constructor takes type first, then userId, matching the method's parameter order;
        // swapping them would still compile because both are Strings.
        ReceiptRequest request = new ReceiptRequest(type,userId);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        HttpFactory.getInstance().InvoiceRecord(new HttpProgressSubscriber<>(listener,activity,false),body);
    }

    @Override
    public void findBatchOrder(String type) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<findBatchOrderResponse>() {
            @Override
            public void onNext(findBatchOrderResponse response) {
                presenter.findBatchOrderSuccess(response);
            }

            @Override
            public void onError(String error) {
                presenter.findBatchOrderError(error);
            }
        };
        // Only type is sent, with no user id, unlike InvoiceRecord; the response goes to
        // findBatchOrderSuccess even when it is null.
        findBatchOrderRequest request = new findBatchOrderRequest(type);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        HttpFactory.getInstance().findBatchOrder(new HttpProgressSubscriber<>(listener,activity,false),body);
    }
}
