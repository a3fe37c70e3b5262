/*
 * Same three signatures as IInvoicePersonPresenter, so one class can implement both interfaces.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.InvoicePersonRequest;

public interface INoPersonPresenter {
    void makeBatchSuccess(String makeBatchRespons);
    void makeBatchError(String msg);
    void makeBatch(InvoicePersonRequest request);
}
