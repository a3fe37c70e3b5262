/*
 * Declares two operations with request, success and error methods. The first is an unpaid-order
 * check by user and product whose success passes a String flag. The second is a paged product list
 * query whose success receives ProductFragmentReponse items.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ProductFragmentReponse;

import java.util.List;

public interface ICommodityFragmentPresenter {
    void queryUnpaidOrderSuccess(String flag);
    void queryUnpaidOrderError(String msg);
    void queryUnpaidOrder(String userId, String productId);

    void getProductFragmentSuccess(List<ProductFragmentReponse> pfr);
    void getProductFragmentError(String msg);
    void getProductFragment(String pageSize,String pageNum,String id,String state,String groupId);
}
