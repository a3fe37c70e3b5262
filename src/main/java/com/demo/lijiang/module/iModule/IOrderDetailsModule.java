/*
 * Declares detail, cancel and refund calls by order id, plus an argument-free orderPay.
 */
package com.demo.lijiang.module.iModule;

public interface IOrderDetailsModule {
	void getOrderDetailInfo(String orderId);
	
	void cancelOrder(String orderId);
	
	void orderPay();
	
	void refundOrder(String orderId);
}
