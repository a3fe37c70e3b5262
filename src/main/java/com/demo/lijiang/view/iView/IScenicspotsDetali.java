/*
 * Declares nine success/error callback pairs: three unpaid-order queries, forwardCollection,
 * forward, impression, browse statistics, invoice records and product details. Most successes pass
 * a raw string; only the invoice and product-detail successes pass parsed types.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.InvoiceResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;

import java.util.List;

public interface IScenicspotsDetali {
    void queryUnpaidOrderSuccess(String response);
    void queryUnpaidOrderError(String error);
    /**
     * The j and x variants repeat the queryUnpaidOrder signatures, giving the implementer three
     * separately named result methods.
     */
    void queryUnpaidOrderSuccessj(String response);
    void queryUnpaidOrderErrorj(String error);
    void queryUnpaidOrderSuccessx(String response);
    void queryUnpaidOrderErrorx(String error);
    void forwardCollectionSuccess(String response);
    void forwardCollectionError(String error);
    void forwardSuccess(String response);
    void forwardError(String error);
    void impressionSuccess(String response);
    void impressionError(String error);
    void browseStatisticsSuccess(String response);
    void browseStatisticsError(String error);
    void InvoiceRecordSuccess(InvoiceResponse response);
    void InvoiceRecordError(String error);
    void ProductdetailsSuccess(List<ProductDetailsResponses> response);
    void ProductdetailsError(String error);
}
