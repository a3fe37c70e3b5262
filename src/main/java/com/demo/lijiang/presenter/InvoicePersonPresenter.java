/*
 * Sends an invoice batch request from InvoicePersonFragment through InvoicePersonModule. The
 * module's string response or error message is relayed back to the fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.InvoicePersonRequest;
import com.demo.lijiang.module.InvoicePersonModule;
import com.demo.lijiang.presenter.iPresenter.IInvoicePersonPresenter;
import com.demo.lijiang.view.fragment.Invoice.InvoicePersonFragment;

public class InvoicePersonPresenter implements IInvoicePersonPresenter {

        InvoicePersonFragment fragment;
        InvoicePersonModule module;
    public InvoicePersonPresenter(InvoicePersonFragment fragment) {
        this.fragment=fragment;
        module=new InvoicePersonModule(fragment,this);
    }

    /**
     * The whole InvoicePersonRequest is handed on, with nothing checked or changed here.
     */
    @Override
    public void makeBatch(InvoicePersonRequest request) {
        module.makeBatch(request);
    }

    @Override
    public void makeBatchSuccess(String invoicePersonResponse) {
        fragment.makeBatchSuccess(invoicePersonResponse);
    }

    @Override
    public void makeBatchError(String e) {
        fragment.makeBatchError(e);
    }
}
