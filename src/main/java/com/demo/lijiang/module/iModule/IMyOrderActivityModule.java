/*
 * Declares an order lookup by user, login token and order id, plus a service fetch.
 */
package com.demo.lijiang.module.iModule;

public interface IMyOrderActivityModule {
	void getOrderInfo(String userId,String loginToken,String orderId);
	
	void getCustomServer();
}
