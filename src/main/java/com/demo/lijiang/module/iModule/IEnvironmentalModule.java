/*
 * Declares a product detail query, plus an unpaid-order query keyed by user id and login token.
 */
package com.demo.lijiang.module.iModule;

public interface IEnvironmentalModule {
	void Productdetails(String type, String productId, String userId, String token, String supplierType);
	
	void queryUnpaidOrder(String userId,String loginToken);
}
