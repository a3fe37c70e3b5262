/*
 * Declares the payment calls: order type lookup, wechat with an order JSON string, paying by pay
 * code, status checks by supplier code, and cancelling.
 */
package com.demo.lijiang.module.iModule;

public interface IMakeorderModule {
	void queryOrderType(String orderId);
	
	void wechat(String orderJsons);
	
	void getpayOrder(String orderId, String payCode);
	
	void getcheckPayOrderStatus(String orderId, String authToken,String supplierCode);
	
	void cancelOrder(String orderId);
}
