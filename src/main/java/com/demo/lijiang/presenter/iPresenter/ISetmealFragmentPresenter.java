/*
 * Declares two void requests, a product list fetch and an unpaid order query, each with success
 * and error callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ProductFragmentReponse;

import java.util.List;

public interface ISetmealFragmentPresenter {


    void getProductFragment(String price,String picture,String agriculture_id,String sort,String type);
    void getProductFragmentSuccess(List<ProductFragmentReponse> result);
    void getProductFragmentError(String result);



    /**
     * Same signatures as the queryUnpaidOrder trio in ISubmissionlinePresenter; success gets a raw
     * String.
     */
    void queryUnpaidOrder(String token,String id);
    void queryUnpaidOrderSuccess(String result);
    void queryUnpaidOrderError(String result);


}
