/*
 * Declares a single void call that cancels an order by its string id.
 */
package com.demo.lijiang.module.iModule;

public interface ICancleorderModule {
	void cancelOrder(String orderId);
}
