/*
 * Declares success/error callback pairs for an invoice-record query and a batch-order lookup, each
 * success carrying its parsed response object.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.InvoiceResponse;
import com.demo.lijiang.entity.response.findBatchOrderResponse;

public interface IReceiptActivity {
    void InvoiceRecordSuccess(InvoiceResponse response);
    void InvoiceRecordError(String error);
    void findBatchOrderSuccess(findBatchOrderResponse response);
    void findBatchOrderError(String error);
}
