/*
 * Sends an invoice-person request to a module to make a batch and hands the resulting string or
 * error message back to the invoice fragment. The module is given this presenter in its
 * constructor so it can answer.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.InvoicePersonRequest;
import com.demo.lijiang.module.NoPersonModule;
import com.demo.lijiang.presenter.iPresenter.INoPersonPresenter;
import com.demo.lijiang.view.fragment.Invoice.NoPersonFragment;

public class NoPersonPresenter implements INoPersonPresenter {

    NoPersonFragment fragment;
    NoPersonModule module;

    public NoPersonPresenter(NoPersonFragment fragment){
        this.fragment = fragment;
        module = new NoPersonModule(fragment,this);
    }

    @Override
    public void makeBatch(InvoicePersonRequest request) {
        // The request object is passed as is, and no field of it is checked here.
        module.makeBatch(request);
    }

    @Override
    public void makeBatchSuccess(String data) {
        fragment.makeBatchSuccess(data);
    }

    @Override
    public void makeBatchError(String msg) {
        fragment.makeBatchError(msg);

    }
}
