/*
 * Declares one product screen's calls: details, invoice records, forwarding, collecting, browse
 * reporting and three unpaid-order queries. The three order queries share the same userId and
 * loginToken signature, so callers choose among them only by method name.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.HotelWebRequest;

public interface IImpressionModule {
	void Productdetails(String type, String productId, String userId, String token, String number);
	
	void impression(String token);
	
	void InvoiceRecord(String countCode,String phone,String QQ);
	
	void forwardDangs(String id, String forwardCount);
	
	void forwardCollection(HotelWebRequest request);
	
	void browseStatistics(String userId, String collectionName, String collectionId, String longitude, String latitude);
	//查询所有订单
	void queryUnpaidOrder(String userId,String loginToken);
	
	void queryUnpaidOrderx(String userId,String loginToken);
	
	void queryUnpaidOrderj(String userId,String loginToken);
}
