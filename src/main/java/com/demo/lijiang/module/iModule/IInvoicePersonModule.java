/*
 * Declares one void call that submits an InvoicePersonRequest as a batch.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.InvoicePersonRequest;

/**
 * 开票界面的interface
 */
public interface IInvoicePersonModule {
    void makeBatch(InvoicePersonRequest cusBucketParams);
}
