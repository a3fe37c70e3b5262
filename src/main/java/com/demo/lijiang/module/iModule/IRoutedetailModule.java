/*
 * Declares forwardCollection with seven separate string fields, without the module id that
 * IHotelWebModule adds, plus an unpaid-order query.
 */
package com.demo.lijiang.module.iModule;

public interface IRoutedetailModule {
	void forwardCollection(String type,String objectName,String subTitle,String addressKeyword,String tel,String headImg,String objectLatLonMapBD09);

	void queryUnpaidOrder(String userId,String loginToken);
}
