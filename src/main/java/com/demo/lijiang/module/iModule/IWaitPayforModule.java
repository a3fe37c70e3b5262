/*
 * Order payment operations, mostly keyed by orderId: pay, cancel, query type, payment status and
 * wechas.
 */
package com.demo.lijiang.module.iModule;

public interface IWaitPayforModule {
     void payOrder(String orderId, String userId);
     void queryOrderType(String token);
     void cancelOrder(String orderId);
     void PayOrderStatus(String orderId, String operation, String assets_id);
     void wechas(String orderId);
}
