/*
 * Declares a product-detail lookup by eq_id plus two product-list queries with identical
 * parameters.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ProductDetailsResponse;
import com.demo.lijiang.entity.response.ProductFragmentReponse;

import java.util.List;

public interface IProductDetailsPresenter {
    //查询游乐项目详情
    void getProductDetails(String eq_id);
    void getProductDetailsSuccess(ProductDetailsResponse data);
    void geProductDetailsError(String msg);



    void getProductFragment(String status, String offset, String address, String is_urgency, String user_id);
    void getProductFragmentSuccess(List<ProductFragmentReponse> data);
    void getProductFragmentError(String msg);


    /**
     * Mirrors getProductFragment but reports through its own callbacks ending in 1, so two lists
     * can load independently without their results mixing.
     */
    void getProductFragment1(String status, String offset, String address, String is_urgency, String user_id);
    void getProductFragmentSuccess1(List<ProductFragmentReponse> data);
    void getProductFragmentError1(String msg);
}
