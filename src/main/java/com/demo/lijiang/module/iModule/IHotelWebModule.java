/*
 * Declares forwardCollection, which takes the object's fields as eight separate strings ending
 * with a module id, plus an unpaid-order query.
 */
package com.demo.lijiang.module.iModule;

public interface IHotelWebModule {
	void forwardCollection(String type,String objectName,String subTitle,String addressKeyword,String tel,String headImg,String objectLatLonMapBD09,String moduleId);

	void queryUnpaidOrder(String userId,String loginToken);
}
