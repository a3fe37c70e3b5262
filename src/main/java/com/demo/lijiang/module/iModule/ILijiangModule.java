/*
 * Declares the data calls for one screen: top items, a banner by column id, themed routes, scenic
 * spots and product details. It also declares browse reporting, both as timed statistics and as a
 * count by object.
 */
package com.demo.lijiang.module.iModule;

public interface ILijiangModule {
	void getIntoLijiangTopItem();

	void getTopBannerImg(String columnId);

	void thematicroute(String startAddressId, String endAddress, String day);

	void Scenicspots(String ticketing, String pageNo);

	void Productdetails(String type, String productId, String userId, String token, String supplierType);
	
	//浏览统计
	void browseStatistics(String userID,String contentType, String id,String enterTime,String exitTime);
	
	void browseTimes(String objectId,String objectName);
}
