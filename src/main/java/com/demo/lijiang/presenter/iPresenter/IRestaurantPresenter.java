/*
 * Declares the same product-list query and callbacks as IProductFragmentPresenter, without its
 * unpaid-order check.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ProductFragmentReponse;

import java.util.List;

public interface IRestaurantPresenter {

    void getProductFragment(String status, String offset, String address, String is_urgency, String user_id);
    void getProductFragmentSuccess(List<ProductFragmentReponse> data);
    void getProductFragmentError(String msg);
}
