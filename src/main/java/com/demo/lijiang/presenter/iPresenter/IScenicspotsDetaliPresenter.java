/*
 * Declares product details, forwardCollection and an unpaid-order check, each with success and
 * error callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ProductDetailsResponses;

import java.util.List;

public interface IScenicspotsDetaliPresenter {

    /**
     * Same signature as ILijiangPresenter.Productdetails.
     */
    void Productdetails(String typeId,String page, String size,String equipment_type, String user_id);
    void ProductdetailsSuccess(List<ProductDetailsResponses> data);
    void ProductdetailsError(String msg);

    /**
     * Also seven strings, but drivertype comes first here while
     * IRoutedetailPresenter.forwardCollection takes driverType last, so argument lists are not
     * interchangeable.
     */
    void  forwardCollection(String drivertype,String trainticket,String loginId,String equipmentId,String time,String number,String ticketingPrice);
    void  forwardCollectionSuccess(String data);
    void  forwardCollectionError(String msg);


    void queryUnpaidOrder(String phone,String type);///查询是否有未支付订单
    void queryUnpaidOrderSuccess(String data);
    void queryUnpaidOrderError(String msg);

}
