/*
 * Declares one void call that retries an order by its string id.
 */
package com.demo.lijiang.module.iModule;

public interface IReceiptinformationModule {
	void retryOrder(String orderId);
}
