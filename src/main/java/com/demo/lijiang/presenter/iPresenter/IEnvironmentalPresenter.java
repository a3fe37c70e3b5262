/*
 * Declares two operations with request, success and error methods. The first is a product details
 * query with paging, type and keyword Strings that returns a ProductDetailsResponses list. The
 * second is an unpaid-order check by user and product.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ProductDetailsResponses;

import java.util.List;

/**
 * 丽江风情Presenter
 */
public interface IEnvironmentalPresenter {
    void ProductdetailsError(String msg);
    void ProductdetailsSuccess(List<ProductDetailsResponses> list);
    void Productdetails(String productId,String page,String size,String type,String keyword);


    void queryUnpaidOrderSuccess(String flag);
    void queryUnpaidOrderError(String msg);
    void queryUnpaidOrder(String userId, String productId);

}
