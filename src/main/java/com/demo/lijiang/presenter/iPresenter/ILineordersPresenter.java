/*
 * Groups these operations: contact list, group lookup, saving and checking an order, deleting a
 * contact, two route queries, browse statistics, customer-service info and an unpaid-order check.
 * Each request method is followed by a success callback with its result and an error callback.
 * Every error callback except getCustomServerError takes a message string. Nothing here holds
 * state, and the interface leaves threading and call order to implementations.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.LineordersResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.TouristRouteResponse;
import com.demo.lijiang.entity.response.lineRouteResponse;

import java.util.List;

public interface ILineordersPresenter {

    void Contactlist();
    void ContactlistSuccess(List<ContactlistResponse> data);
    void ContactlistError(String msg);

    void getGroup(String id);
    void getGroupSuccess(String data);
    void getGroupError(String msg);

    /**
     * Takes the order as a LineordersResponse object and answers with a SaveOrderResponse.
     */
    void getsaveOrder(LineordersResponse request);
    void getsaveOrderSuccess(SaveOrderResponse data);
    void getsaveOrderError(String msg);


    void getcheckorder(String id);
    void ischeckorderSuccess(String data);
    void ischeckorderError(String msg);


    void deleteContact(String id);
    void delectContactSuccess();
    void delectContactError(String msg);

    void TouristRoute(String type,String typeId);
    void TouristRouteSuccess(List<TouristRouteResponse> data);
    void TouristRouteError(String msg);


    void lineRoute(String type,String id,String driver_type);
    void lineRouteSuccess(lineRouteResponse data);
    void lineRouteError(String msg);
    /**
     * Same signature as ILijiangPresenter.browseStatistics, so one implementation can back both.
     */
    void browseStatistics(String eqId, String type, String equipment_type, String serial_number, String user_id);
    void browseStatisticsSuccess(String data);
    void browseStatisticsError(String msg);
    void getCustomServer();
    void getCustomServerSuccess(CustomerServerInfoResponse data);
    void getCustomServerError();

    void queryUnpaidOrder(String phone,String type);///查询是否有未支付订单
    void queryUnpaidOrderSuccess(String data);
    void queryUnpaidOrderError(String msg);

}
