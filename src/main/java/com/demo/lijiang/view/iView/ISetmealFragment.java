/*
 * Declares the same product-list and unpaid-order callback pairs as IProductFragment, with
 * identical signatures; errors carry a message string.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.ProductFragmentReponse;

import java.util.List;

public interface ISetmealFragment {
    void getProductFragmentSuccess(List<ProductFragmentReponse> response);
    void getProductFragmentError(String error);
    void queryUnpaidOrderSuccess(String response);
    void queryUnpaidOrderError(String error);
}
