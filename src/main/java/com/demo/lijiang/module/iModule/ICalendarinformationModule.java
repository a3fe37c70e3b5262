/*
 * Declares the calls behind booking a trip from a calendar: querying dated schedules, saving and
 * checking an order, managing contacts, and fetching service and group data. All methods are void.
 * Each takes plain strings except getsaveOrder, which takes a whole CreateOrderBody. Page numbers
 * and quantities are passed as strings, not numbers.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.response.CreateOrderBody;

public interface ICalendarinformationModule {
	//查询行程日历信息
	void getcalendarinformation(String startAddressIds, String endAddressId, String days, String pageNo);
	
	//查询行程日历信息
	void getSelectionperiod(String startAddressIds, String endAddressId, String days, String pageNo, String productId);
	
	void getsaveOrder(CreateOrderBody createOrderBody);
	
	void getcheckorder(String orderId);
	
	void getContacts(String loginId, String token);
	
	void delectContact(String orderId);
	
	void getformanceTime(String productId, String departureDate, String supplier, String quantity, String purchaser, String priceId);
	
	void findCreateOrderResult(String orderId);
	
	void getCustomServer();
	
	void queryUnpaidOrder(String userId,String loginToken);

	void getGroup(String groupId);
	
	void verification(String phone);
}
