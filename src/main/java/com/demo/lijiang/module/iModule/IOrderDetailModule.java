/*
 * Declares the order detail screen's calls: two order lookups with the same signature, customer
 * orders, batch orders, order management, examine, refund and cancel. All are void and take string
 * ids.
 */
package com.demo.lijiang.module.iModule;

/**
 * 查看订单详情的界面的interface
 */
public interface IOrderDetailModule {
    void getOrderInfo(String userId, String token, String orderId);

    void getOrderInfo1(String userId, String token, String orderId);

    void queryCusOrder(String userId);

    void findBatchOrder(String batchId);
    
    void orderManager(String orderId);
    
    void examine(String orderNo,String flag);
    
    void refundOrder(String orderId);
    
    void cancelOrder(String orderId);
}
