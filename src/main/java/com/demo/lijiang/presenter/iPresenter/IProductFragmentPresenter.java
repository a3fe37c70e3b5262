/*
 * Declares a product-list query with five string filters and an unpaid-order check by phone and
 * type, each with success and error callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ProductFragmentReponse;

import java.util.List;

public interface IProductFragmentPresenter {

    void getProductFragment(String status, String offset, String address, String is_urgency, String user_id);
    void getProductFragmentSuccess(List<ProductFragmentReponse> data);
    void getProductFragmentError(String msg);

    void queryUnpaidOrder(String phone,String type);///查询是否有未支付订单
    void queryUnpaidOrderSuccess(String data);
    void queryUnpaidOrderError(String msg);

}
