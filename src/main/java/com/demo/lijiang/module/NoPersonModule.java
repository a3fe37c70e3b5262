/*
 * Submits a batch built from an InvoicePersonRequest supplied by the caller. makeBatch serializes
 * the request with Gson as is into a UTF-8 JSON body and posts it through HttpFactory. The
 * subscriber is tied to the fragment's host activity. The reply text or the error text is then
 * forwarded to the presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.InvoicePersonRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.INoPersonModule;
import com.demo.lijiang.presenter.NoPersonPresenter;
import com.demo.lijiang.view.fragment.Invoice.NoPersonFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NoPersonModule implements INoPersonModule {

    /**
     * Public, unlike most modules' fields, so other code can read or replace the fragment and
     * presenter after construction.
     */
    public NoPersonFragment fragment;
    public NoPersonPresenter presenter;

    public NoPersonModule(NoPersonFragment fragment, NoPersonPresenter presenter){
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void makeBatch(InvoicePersonRequest invoicePersonRequest) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String error) {
                // The server's reply string is passed on whole; no parsing happens here.
                presenter.makeBatchSuccess(error);
            }

            @Override
            public void onError(String error) {
                presenter.makeBatchError(error);
            }
        };
        Gson gson = new Gson();
        // The caller fills the request; nothing here adds or checks fields before sending.
        String json  = gson.toJson(invoicePersonRequest);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON, json);
        // Requires the fragment to be attached, since getActivity() returns null otherwise.
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(httpSubscriberOnNextListener,fragment.getActivity(),false);
        HttpFactory.getInstance().makeBatch(subscriber,requestBody);
    }
}
