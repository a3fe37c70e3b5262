/*
 * Relays the requests of ImpressionofLijiang to ImpressionModule. These are product-detail paging,
 * three unpaid-order queries, a forwarded collection, browse statistics, forwardDangs, impression
 * and invoice records. Each request passes its arguments to the module in the order received. The
 * module holds this presenter and answers through the matching Success or Error method, which
 * hands the value straight to the activity. Most results are raw strings; only product details and
 * invoice records arrive as typed objects. No state is kept beyond the module and activity
 * references.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.HotelWebRequest;
import com.demo.lijiang.entity.response.InvoiceResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.module.ImpressionModule;
import com.demo.lijiang.presenter.iPresenter.IImpressionPresenter;
import com.demo.lijiang.view.activity.ImpressionofLijiang;

import java.util.List;

public class ImpressionPresenter implements IImpressionPresenter {
    ImpressionModule module;
    ImpressionofLijiang activity;
    public ImpressionPresenter(ImpressionofLijiang activity) {
        module=new ImpressionModule(activity,this);
        this.activity=activity;
    }

    /**
     * pageSize comes before pageNum here and is forwarded in that order. Both are strings and go
     * through unchecked.
     */
    @Override
    public void Productdetails(String cityId, String token, String language, String pageSize, String pageNum) {
        module.Productdetails(cityId,token,language, pageSize, pageNum);
    }

    @Override
    public void ProductdetailsSuccess(List<ProductDetailsResponses> productDetailsResponses) {
        activity.ProductdetailsSuccess(productDetailsResponses);
    }

    @Override
    public void ProductdetailsError(String e) {
        activity.ProductdetailsError(e);
    }

    /**
     * Forwards cityId and token unchanged. The j and x variants below share this signature, and
     * each has its own Success and Error pair, so a result returns to its own variant's callback.
     */
    @Override
    public void queryUnpaidOrder(String cityId, String token) {
        module.queryUnpaidOrder(cityId,token);
    }

    @Override
    public void queryUnpaidOrderSuccess(String unpaidOrderResponse) {
        activity.queryUnpaidOrderSuccess(unpaidOrderResponse);
    }

    @Override
    public void queryUnpaidOrderError(String e) {
        activity.queryUnpaidOrderError(e);
    }

    @Override
    public void queryUnpaidOrderj(String cityId, String token) {
        module.queryUnpaidOrderj(cityId,token);
    }

    @Override
    public void queryUnpaidOrderSuccessj(String unpaidOrderResponse) {
        activity.queryUnpaidOrderSuccessj(unpaidOrderResponse);
    }

    @Override
    public void queryUnpaidOrderErrorj(String e) {
        activity.queryUnpaidOrderErrorj(e);
    }

    @Override
    public void queryUnpaidOrderx(String cityId, String token) {
        module.queryUnpaidOrderx(cityId, token);
    }

    @Override
    public void queryUnpaidOrderSuccessx(String unpaidOrderResponse) {
        activity.queryUnpaidOrderSuccessx(unpaidOrderResponse);
    }

    @Override
    public void queryUnpaidOrderErrorx(String e) {
        activity.queryUnpaidOrderErrorx(e);
    }

    /**
     * Takes a single HotelWebRequest object, unlike the eight-string forwardCollection in
     * HotelWebPresenter.
     */
    @Override
    public void forwardCollection(HotelWebRequest hotelWebRequest) {
        module.forwardCollection(hotelWebRequest);
    }

    @Override
    public void forwardCollectionSuccess(String collectionResponse) {
        activity.forwardCollectionSuccess(collectionResponse);
    }

    @Override
    public void forwardCollectionError(String e) {
        activity.forwardCollectionError(e);
    }

    @Override
    public void browseStatistics(String productType, String productId, String planId, String platformId, String language) {
        module.browseStatistics(productType,productId,planId,platformId,language);
    }

    @Override
    public void browseStatisticsSuccess(String response) {
        activity.browseStatisticsSuccess(response);

    }

    @Override
    public void browseStatisticsError(String e) {
        activity.browseStatisticsError(e);

    }

    @Override
    public void forwardDangs(String cityId, String token) {
        module.forwardDangs(cityId,token);
    }

    /**
     * The result of forwardDangs arrives here. Its Success and Error names omit the Dangs part.
     */
    @Override
    public void forwardSuccess(String dangsResponse) {
        activity.forwardSuccess(dangsResponse);
    }

    @Override
    public void forwardError(String e) {
        activity.forwardError(e);
    }

    @Override
    public void impression(String cityId) {
        module.impression(cityId);
    }

    @Override
    public void impressionSuccess(String shareResponse) {
        activity.impressionSuccess(shareResponse);
    }

    @Override
    public void impressionError(String e) {
        activity.impressionError(e);
    }

    /**
     * Invoice records come back as one InvoiceResponse object rather than a string.
     */
    @Override
    public void InvoiceRecord(String userInformationId, String token, String language) {
        module.InvoiceRecord(userInformationId,token,language);
    }

    @Override
    public void InvoiceRecordSuccess(InvoiceResponse invoiceResponse) {
        activity.InvoiceRecordSuccess(invoiceResponse);
    }

    @Override
    public void InvoiceRecordError(String e) {
        activity.InvoiceRecordError(e);
    }
}
