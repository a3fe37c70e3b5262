/*
 * Declares two product fragment calls with identical signatures, keyed by type, product, user,
 * token and supplier type, plus a details lookup by product id.
 */
package com.demo.lijiang.module.iModule;

public interface IProductDetailsActivityModule {
	void getProductFragment(String type, String productId, String userId, String token, String supplierType);
	
	void getProductFragment1(String type, String productId, String userId, String token, String supplierType);
	
	void getProductDetails(String productId);
}
