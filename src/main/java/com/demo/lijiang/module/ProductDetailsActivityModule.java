/*
 * Loads a product's details and product lists for the product-details screen. Each method
 * serializes its arguments to a UTF-8 JSON body and calls HttpFactory with a progress subscriber
 * built on the activity's application context. The listener forwards each result or error to a
 * matching presenter method. The two list methods send identical requests to the same endpoint and
 * differ only in which presenter callbacks receive the result.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.ProductDetailsRequest;
import com.demo.lijiang.entity.request.ProductFragmentRequest;
import com.demo.lijiang.entity.response.ProductDetailsResponse;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IProductDetailsActivityModule;
import com.demo.lijiang.presenter.ProductDetailsPresenter;
import com.demo.lijiang.view.activity.ProductDetailsActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProductDetailsActivityModule implements IProductDetailsActivityModule {

    private ProductDetailsPresenter productDetailsPresenter;
    private ProductDetailsActivity productDetailsActivity;

    public ProductDetailsActivityModule(ProductDetailsPresenter productDetailsPresenter, ProductDetailsActivity productDetailsActivity) {
        this.productDetailsPresenter = productDetailsPresenter;
        this.productDetailsActivity = productDetailsActivity;
    }

    @Override
    public void getProductDetails(String productId) {
        HttpSubscriberOnNextListener onNextListener = new HttpSubscriberOnNextListener<ProductDetailsResponse>() {
            @Override
            public void onNext(ProductDetailsResponse response) {
                productDetailsPresenter.getProductDetailsSuccess(response);
            }

            @Override
            public void onError(String error) {
                // The error goes to geProductDetailsError, the presenter's spelling; renaming one
                // side requires renaming the other.
                productDetailsPresenter.geProductDetailsError(error);
            }
        };
        ProductDetailsRequest request = new ProductDetailsRequest(productId);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The subscriber gets the application context, not the activity itself, unlike the other
        // modules that pass the activity.
        HttpFactory.getInstance().getProductDetails(new HttpProgressSubscriber<ProductDetailsResponse>(onNextListener, productDetailsActivity.getApplicationContext(), false), body);
    }

    @Override
    public void getProductFragment(String categoryId, String platformId, String regionId, String typeId, String title) {
        HttpSubscriberOnNextListener onNextListener = new HttpSubscriberOnNextListener<List<ProductFragmentReponse>>() {
            @Override
            public void onNext(List<ProductFragmentReponse> response) {
                productDetailsPresenter.getProductFragmentSuccess(response);
            }

            @Override
            public void onError(String error) {
                productDetailsPresenter.getProductFragmentError(error);
            }
        };
        ProductFragmentRequest request = new ProductFragmentRequest(categoryId, platformId, regionId, typeId, title);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().getProductFragment(new HttpProgressSubscriber<List<ProductFragmentReponse>>(onNextListener, productDetailsActivity.getApplicationContext(), false), body);
    }

    /**
     * Builds the same ProductFragmentRequest and hits the same getProductFragment endpoint as the
     * method above; only the Success1/Error1 callbacks differ, so the presenter can keep two list
     * loads apart.
     */
    @Override
    public void getProductFragment1(String categoryId, String platformId, String regionId, String typeId, String title) {
        HttpSubscriberOnNextListener onNextListener = new HttpSubscriberOnNextListener<List<ProductFragmentReponse>>() {
            @Override
            public void onNext(List<ProductFragmentReponse> response) {
                // Results of this call land in getProductFragmentSuccess1, not
                // getProductFragmentSuccess, even though the server request is identical.
                productDetailsPresenter.getProductFragmentSuccess1(response);
            }

            @Override
            public void onError(String error) {
                productDetailsPresenter.getProductFragmentError1(error);
            }
        };
        ProductFragmentRequest request = new ProductFragmentRequest(categoryId, platformId, regionId, typeId, title);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().getProductFragment(new HttpProgressSubscriber<List<ProductFragmentReponse>>(onNextListener, productDetailsActivity.getApplicationContext(), false), body);
    }
}
