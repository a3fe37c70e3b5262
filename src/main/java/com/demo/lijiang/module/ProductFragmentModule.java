/*
 * Serves the product list fragment: fetching products by filter and checking for unpaid orders.
 * Both methods serialize their arguments to a UTF-8 JSON body, send it through HttpFactory with a
 * progress subscriber built on the fragment's context, and forward the result or error to the
 * presenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.ProductFragmentRequest;
import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IProductFragmentModule;
import com.demo.lijiang.presenter.ProductFragmentPresenter;
import com.demo.lijiang.view.fragment.ProductFragment;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProductFragmentModule implements IProductFragmentModule {

    private ProductFragmentPresenter productFragmentPresenter;
    private ProductFragment productFragment;

    public ProductFragmentModule(ProductFragmentPresenter productFragmentPresenter, ProductFragment productFragment) {
        this.productFragmentPresenter = productFragmentPresenter;
        this.productFragment = productFragment;
    }

    @Override
    public void getProductFragment(String categoryId, String platformId, String regionId, String typeId, String title) {
        HttpSubscriberOnNextListener onNextListener = new HttpSubscriberOnNextListener<List<ProductFragmentReponse>>() {
            @Override
            public void onNext(List<ProductFragmentReponse> response) {
                productFragmentPresenter.getProductFragmentSuccess(response);
            }

            @Override
            public void onError(String error) {
                productFragmentPresenter.getProductFragmentError(error);
            }
        };
        ProductFragmentRequest request = new ProductFragmentRequest(categoryId, platformId, regionId, typeId, title);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // productFragment.getContext() is read when the request is built, so the fragment should
        // be attached; the list is forwarded without a null check.
        HttpFactory.getInstance().getProductFragment(new HttpProgressSubscriber<List<ProductFragmentReponse>>(onNextListener, productFragment.getContext(), false), body);
    }

    @Override
    public void queryUnpaidOrder(String userId, String typeId) {
        HttpSubscriberOnNextListener onNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                // The unpaid-order result is a raw String passed on unparsed; interpreting it is
                // left to the presenter.
                productFragmentPresenter.queryUnpaidOrderSuccess(result);
            }

            @Override
            public void onError(String error) {
                productFragmentPresenter.queryUnpaidOrderError(error);
            }
        };
        // userId and typeId go into the request in that order; nothing here checks either one.
        queryUnpaidOrderRequest request = new queryUnpaidOrderRequest(userId, typeId);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber<String>(onNextListener, productFragment.getContext(), false), body);
    }
}
