/*
 * Declares the same product details query as IEnvironmentalPresenter. It adds forwardCollection,
 * which sends a whole HotelWebRequest and receives a String named id on success.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.HotelWebRequest;
import com.demo.lijiang.entity.response.ProductDetailsResponses;

import java.util.List;

public interface IFinddeliciousPresenter {
    void ProductdetailsSuccess(List<ProductDetailsResponses> list);
    void ProductdetailsError(String msg);
    void Productdetails(String productId,String page,String size,String type,String keyword);

    void forwardCollectionSuccess(String id);
    void forwardCollectionError(String msg);
    void forwardCollection(HotelWebRequest obj);


}
