/*
 * Declares a product details lookup by productId, paired with geProductDetailsError. It also
 * declares the customer service fetch, whose error method takes no argument.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponse;

/**
 * 印象丽江Presenter
 */
public interface IImpressionLijiangPresenter {
    void getProductDetailsSuccess(ProductDetailsResponse response);

    void geProductDetailsError(String msg);

    void getProductDetails(String productId);

    void getCustomServerSuccess(CustomerServerInfoResponse response);

    void getCustomServerError();

    void getCustomServer();

}
