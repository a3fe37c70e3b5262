/*
 * Declares success/error pairs for loading a product list and product details; errors carry a
 * message string.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.ProductDetailsResponse;
import com.demo.lijiang.entity.response.ProductFragmentReponse;

import java.util.List;

public interface IProductDetailsActivity {
    void getProductFragmentSuccess(List<ProductFragmentReponse> response);
    void getProductFragmentError(String error);
    void getProductDetailsSuccess(ProductDetailsResponse response);
    void getProductDetailsError(String error);

    /**
     * Same payload types as the first product-list pair; the distinct names give the implementer
     * separate methods for each of the two list results.
     */
    void getProductFragmentSuccess1(List<ProductFragmentReponse> response);
    void getProductFragmentError1(String error);

}
