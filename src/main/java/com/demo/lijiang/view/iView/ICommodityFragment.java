/*
 * Callbacks for loading a product list and for an unpaid-order query whose success result is a
 * plain String.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.ProductFragmentReponse;

import java.util.List;

public interface ICommodityFragment {
    void getProductFragmentSuccess(List<ProductFragmentReponse> productResponse);
    void getProductFragmentError(String meg);
    void queryUnpaidOrderSuccess(String success);
    void queryUnpaidOrderError(String meg);
}
