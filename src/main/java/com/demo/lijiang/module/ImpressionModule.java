/*
 * Groups nine network calls for the ImpressionofLijiang activity and reports each result to its
 * presenter: a product listing, three unpaid-order queries, collection, browse statistics, a
 * forward call, group introduction and invoice records. Each method pairs an anonymous listener
 * with a request object serialized to UTF-8 JSON by Gson. It posts the body through the shared
 * HttpFactory using a progress subscriber bound to the activity. The three unpaid-order methods
 * send the same request to the same endpoint and differ only in which presenter callbacks receive
 * the answer. This lets the presenter tell which of the three calls a reply belongs to.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.BrowseStatisticsResquest;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.request.HotelWebRequest;
import com.demo.lijiang.entity.request.ProductDetailsRequests;
import com.demo.lijiang.entity.request.ReceiptRequests;
import com.demo.lijiang.entity.request.forwardDangRequest;
import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.entity.response.InvoiceResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IImpressionModule;
import com.demo.lijiang.presenter.ImpressionPresenter;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ImpressionModule implements IImpressionModule {

    ImpressionofLijiang activity;
    ImpressionPresenter presenter;

    public ImpressionModule(ImpressionofLijiang activity, ImpressionPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void Productdetails(String ableSale, String grouProcatID, String pageIndex,  String pageSize, String productType) {
        HttpSubscriberOnNextListener subscriberOnNextListener=new HttpSubscriberOnNextListener<List<ProductDetailsResponses>>() {
            @Override
            public void onNext(List<ProductDetailsResponses> productDetailsResponses) {
                presenter.ProductdetailsSuccess(productDetailsResponses);
            }

            @Override
            public void onError(String res) {
                presenter.ProductdetailsError(res);
            }
        };
        ProductDetailsRequests productDetailsRequest=new ProductDetailsRequests(ableSale,grouProcatID,pageIndex,pageSize,productType);
        Gson gson = new Gson();
        String json = gson.toJson(productDetailsRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().Productdetails(new HttpProgressSubscriber(subscriberOnNextListener,activity, false),body);
    }

    @Override
    public void queryUnpaidOrder(String userID,String productcategory) {
        HttpSubscriberOnNextListener getListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                presenter.queryUnpaidOrderSuccess(result);
            }

            @Override
            public void onError(String result) {
                presenter.queryUnpaidOrderError(result);
            }
        };
        queryUnpaidOrderRequest orderRequest = new queryUnpaidOrderRequest(userID,productcategory);
        Gson gson = new Gson();
        String json = gson.toJson(orderRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber(getListener,activity,false),body);
    }

    @Override
    public void queryUnpaidOrderj(String userID, String productcategory) {
        HttpSubscriberOnNextListener getListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                presenter.queryUnpaidOrderSuccessj(result);
            }

            @Override
            public void onError(String result) {
                presenter.queryUnpaidOrderErrorj(result);
            }
        };
        queryUnpaidOrderRequest orderRequest = new queryUnpaidOrderRequest(userID,productcategory);
        Gson gson = new Gson();
        String json = gson.toJson(orderRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber(getListener,activity,false),body);
    }

    @Override
    public void queryUnpaidOrderx(String userID, String productcategory) {
        HttpSubscriberOnNextListener getListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                presenter.queryUnpaidOrderSuccessx(result);
            }

            @Override
            public void onError(String result) {
                presenter.queryUnpaidOrderErrorx(result);
            }
        };
        queryUnpaidOrderRequest orderRequest = new queryUnpaidOrderRequest(userID,productcategory);
        Gson gson = new Gson();
        String json = gson.toJson(orderRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber(getListener,activity,false),body);
    }

    @Override
    public void forwardCollection(HotelWebRequest hotelWebRequest) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                presenter.forwardCollectionSuccess(s);
            }
            @Override
            public void onError(String res) {
                presenter.forwardCollectionError(res);
            }
        };
        Gson gson = new Gson();
        String json = gson.toJson(hotelWebRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().forwardCollection(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }

    @Override
    public void browseStatistics(String uuid, String browseSource, String id, String browseType, String browseUrl) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                presenter.browseStatisticsSuccess(s);
            }

            @Override
            public void onError(String res) {
                presenter.browseStatisticsError(res);
            }
        };
        //浏览统计
        BrowseStatisticsResquest resquest=new BrowseStatisticsResquest(uuid,browseSource,id,browseType,browseUrl);

        Gson gson = new Gson();
        String json = gson.toJson(resquest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().browseStatistics(new HttpProgressSubscriber(listener,activity,false),body);
    }

    @Override
    public void forwardDangs(String userID, String productcategory) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                presenter.forwardSuccess(s);
            }

            @Override
            public void onError(String res) {
                presenter.forwardError(res);
            }
        };
        forwardDangRequest requests=new forwardDangRequest(userID,productcategory);
        Gson gson = new Gson();
        String json = gson.toJson(requests);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().forwardDang(new HttpProgressSubscriber(listener,activity,false),body);
    }

    @Override
    public void impression(String ID) {
        HttpSubscriberOnNextListener httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // A null reply is turned into impressionError with an empty message, so the
                // presenter's error path also covers a missing body, not only transport failures.
                if (s != null) {
                    presenter.impressionSuccess(s);
                } else {
                    presenter.impressionError("");
                }
            }

            @Override
            public void onError(String res) {
                presenter.impressionError(res);
            }
        };
        GroupIntroductionRequest request = new GroupIntroductionRequest(ID);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber(httpSubscriberOnNextListener,activity, false),body);
    }

    @Override
    public void InvoiceRecord(String status,String pageIndex, String pageSize) {
        HttpSubscriberOnNextListener subscriberOnNextListener=new HttpSubscriberOnNextListener<InvoiceResponse>() {
            @Override
            public void onNext(InvoiceResponse invoiceResponse) {
                presenter.InvoiceRecordSuccess(invoiceResponse);
            }

            @Override
            public void onError(String res) {
                presenter.InvoiceRecordError(res);
            }
        };
        ReceiptRequests receiptRequests=new ReceiptRequests(status,pageIndex,pageSize);
        Gson gson = new Gson();
        String json = gson.toJson(receiptRequests);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().InvoiceRecord(new HttpProgressSubscriber(subscriberOnNextListener,activity,false),body);
    }
}
