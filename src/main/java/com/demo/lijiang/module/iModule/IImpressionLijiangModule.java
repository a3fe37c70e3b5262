/*
 * Declares a product detail fetch by product id and a customer service fetch.
 */
package com.demo.lijiang.module.iModule;

public interface IImpressionLijiangModule {
	void getProductDetails(String productId);
	
	void getCustomServer();
}
