/*
 * Declares the operations of this screen, most as a request method with success and error methods.
 * They include three unpaid-order variants named with the suffixes x, j and none, browse
 * statistics, product details, impression by OrderNo, invoice records and collection. forwardError
 * and forwardSuccess have no request method named forward; the nearest request is forwardDangs.
 * The impression callbacks are declared error first, which has no effect in an interface.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.HotelWebRequest;
import com.demo.lijiang.entity.response.InvoiceResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;

import java.util.List;

/**
 * 印象丽江Presenter
 */
public interface IImpressionPresenter {
    void queryUnpaidOrderSuccessx(String flag);

    void queryUnpaidOrderErrorx(String msg);

    void queryUnpaidOrderx(String userId, String param);

    void queryUnpaidOrderSuccessj(String flag);

    void queryUnpaidOrderErrorj(String msg);

    /**
     * Takes account and id, rather than the userId and param of the x and plain variants.
     */
    void queryUnpaidOrderj(String account, String id);

    void browseStatisticsSuccess(String msg);

    void browseStatisticsError(String msg);

    void browseStatistics(String tag, String title, String pageContent, String findType, String productType);


    void queryUnpaidOrderError(String msg);

    void queryUnpaidOrderSuccess(String flag);

    void queryUnpaidOrder(String userId, String param);

    void ProductdetailsError(String msg);

    void ProductdetailsSuccess(List<ProductDetailsResponses> list);

    void Productdetails(String productId, String page, String size, String type, String keyword);


    void impressionError(String msg);

    void impressionSuccess(String msg);

    void impression(String OrderNo);

    /**
     * Takes partyId and userId as Strings, whereas forwardDang in IDangfenxiangPresenter takes two
     * longs.
     */
    void forwardDangs(String partyId, String userId);


    void InvoiceRecordSuccess(InvoiceResponse ir);

    void InvoiceRecordError(String msg);

    /**
     * Pages by page and size Strings and answers with an InvoiceResponse.
     */
    void InvoiceRecord(String userId, String page, String size);

    void forwardError(String msg);

    void forwardSuccess(String msg);


    void forwardCollectionSuccess(String msg);

    void forwardCollectionError(String msg);

    /**
     * Same HotelWebRequest form as in IFinddeliciousPresenter, but here the success method
     * receives a String named msg.
     */
    void forwardCollection(HotelWebRequest obj);
}
