/*
 * Batch callbacks; success and failure each receive a String.
 */
package com.demo.lijiang.view.iView;

public interface IInvoicePersonFragment {
    void makeBatchSuccess(String success);
    void makeBatchError(String meg);
}
