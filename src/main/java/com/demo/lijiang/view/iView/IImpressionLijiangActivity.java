/*
 * Callbacks for customer-service info, whose failure takes no argument, and for product details.
 * The product-details success delivers a ProductDetailsResponse, and its failure a String.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponse;

public interface IImpressionLijiangActivity {
    void getCustomServerSuccess(CustomerServerInfoResponse customServerInfo);
    void getCustomServerError();
    void getProductDetailsSuccess(ProductDetailsResponse productDetailsResponse);
    void getProductDetailsError(String meg);
}
