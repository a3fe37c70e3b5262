/*
 * Declares the hotel booking screen's calls: group and customer service lookups, submitting the
 * filled-in HotelSubmitResponse, querying hotels with a HotelReservationRequest, reporting a
 * browse event and querying unpaid orders.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.HotelReservationRequest;
import com.demo.lijiang.entity.response.HotelSubmitResponse;

/**
 * 酒店预订界面的interface类
 */
public interface IHotel_ReservationModule {

    void getGroup(String groupId);

    void getCustomServer();

    //获取填写的信息
    void getsaveOrder(HotelSubmitResponse hotelSubmitResponse);
    
    void queryHotel(HotelReservationRequest request);
    
    //发送浏览统计数据
    void browseStatistics(String userId, String name, String targetId, String longitude, String latitude);
    //查询所有订单
    void queryUnpaidOrder(String userId,String loginToken);
}
