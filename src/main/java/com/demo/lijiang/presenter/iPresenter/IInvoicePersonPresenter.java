/*
 * Pairs makeBatch, which takes an InvoicePersonRequest, with string-carrying success and error
 * callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.InvoicePersonRequest;

public interface IInvoicePersonPresenter {
    void makeBatchSuccess(String makeBatchRespons);
    void makeBatchError(String msg);
    void makeBatch(InvoicePersonRequest request);
}
