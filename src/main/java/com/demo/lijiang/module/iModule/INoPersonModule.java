/*
 * Declares one void batch call that takes an InvoicePersonRequest, with the same signature as
 * IInvoicePersonModule.makeBatch.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.InvoicePersonRequest;

/**
 * 无法开票的interface
 */
public interface INoPersonModule {
    void makeBatch(InvoicePersonRequest cusBucketParams);
}
