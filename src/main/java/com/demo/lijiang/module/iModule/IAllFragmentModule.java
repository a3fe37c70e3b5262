/*
 * Declares the order-list calls: querying a user's orders, reading one order, cancelling,
 * refunding and examine, all void and keyed by string identifiers.
 */
package com.demo.lijiang.module.iModule;

public interface IAllFragmentModule {
	//查询所有订单
	void queryCusOrder(String userId);
	
	void cancelOrder(String orderId);
	
	void getOrderInfo(String userId,String loginToken,String orderId);
	
	void getOrderInfo1(String userId,String loginToken,String orderId);
	
	void examine(String orderNo,String flag);
	
	void refundOrder(String orderId);
}
