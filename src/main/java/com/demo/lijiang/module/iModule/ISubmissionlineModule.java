/*
 * Declares the model-side requests for the order-writing screen: calendar and time-slot lookups,
 * the contact list and contact deletion, saving an order, unpaid-order and created-order checks,
 * group lookup, reservation and verification-code checks, and customer service. Every method
 * returns void, so any result has to reach the caller through some other path than a return value.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.response.SubmitorderResponse;
import com.demo.lijiang.entity.response.reserveCheckRes;

public interface ISubmissionlineModule {
      void getcalendarinformation(String productId, String start, String end, String operation);
      void Contactlist();
      void browseStatistics(String travel_id, String type, String user_id , String token,String identity);
      void  getsaveOrder(SubmitorderResponse order);
      void getSelectionperiod(String productId, String date, String operation, String orderBy, String limit);
      void getformanceTime(String productId, String Travelproductappointment, String Ticketreservation, String Presaletype, String Id, String Channelname);

      //更新限购信息
      void getSelectionperiodup(String productId, String date, String operation, String orderBy, String limit);
      /**
       * Takes the same six arguments, in the same order, as getformanceTime above.
       */
      void getformanceTimeup(String productId, String Travelproductappointment, String Ticketreservation, String Presaletype, String Id, String Channelname);

        //删除联系人信息
       void deleteContact(String contactsId);
      // 查询未支付订单
      void queryUnpaidOrder(String userId, String token);
     //查询支付单
      void findCreateOrderResult(String orderId);

      //查询是否是群 assetId
      void getGroup(String id);
      //查询是否在填写订单时核销
      void reserveCheck(reserveCheckRes res);
      //匹配核销码
      void getcheckorder(String verification_code);
      //客服
      void getCustomServer();


}
