/*
 * Declares an invoice-record query by status and type and a batch-order lookup by phone, each with
 * success and error callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.InvoiceResponse;
import com.demo.lijiang.entity.response.findBatchOrderResponse;

public interface IReceiptPresenter {
    void InvoiceRecord(String status,String type);
    void InvoiceRecordSuccess(InvoiceResponse response);
    void InvoiceRecordError(String msg);

    void findBatchOrder(String phone);///查询是否有批量订单
    void findBatchOrderSuccess(findBatchOrderResponse data);
    void findBatchOrderError(String msg);
}
