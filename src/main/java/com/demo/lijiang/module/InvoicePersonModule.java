/*
 * Submits one invoice request and reports the result to the presenter. makeBatch first builds a
 * listener that forwards the server's string reply to makeBatchSuccess and any error text to
 * makeBatchError. It then serializes the request to JSON with Gson and passes that body, with a
 * progress subscriber tied to the fragment's activity, to the shared HttpFactory instance, which
 * performs the call.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.InvoicePersonRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IInvoicePersonModule;
import com.demo.lijiang.presenter.InvoicePersonPresenter;
import com.demo.lijiang.view.fragment.Invoice.InvoicePersonFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InvoicePersonModule implements IInvoicePersonModule {
    public InvoicePersonModule(InvoicePersonFragment fragment,InvoicePersonPresenter presenter){
        this.fragment=fragment;
        this.presenter=presenter;
    }
    InvoicePersonFragment fragment;
    InvoicePersonPresenter presenter;
    @Override
    public void makeBatch(InvoicePersonRequest invoice) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String data) {
                presenter.makeBatchSuccess(data);
            }

            @Override
            public void onError(String error) {
                presenter.makeBatchError(error);
            }
        };
        Gson gson=new Gson();
        String content=gson.toJson(invoice);
        // The body carries the Gson output with a JSON media type that declares UTF-8.
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpFactory.getInstance().makeBatch(new HttpProgressSubscriber<>(listener, fragment.getActivity(),false), requestBody);
    }
}
