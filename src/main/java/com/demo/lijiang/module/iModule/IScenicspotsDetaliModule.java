/*
 * Declares a scenic spot detail query whose last argument is a page number, a forwardCollection
 * with seven string fields, and an unpaid-order query by user and token.
 */
package com.demo.lijiang.module.iModule;

public interface IScenicspotsDetaliModule {
	void Productdetails(String type, String productId, String userId, String token, String pageNo);
	
	void forwardCollection(String type,String objectName,String subTitle,String addressKeyword,String tel,String headImg,String objectLatLonMapBD09);

	void queryUnpaidOrder(String userId,String loginToken);
}
