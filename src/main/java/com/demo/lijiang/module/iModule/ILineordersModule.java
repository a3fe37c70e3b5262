/*
 * Declares the route booking calls: a schedule lookup by route and date, saving a
 * LineordersResponse, checking an order, listing and deleting contacts, and a route lookup with an
 * auth token. It also declares service and group lookups, an unpaid-order query and browse
 * reporting.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.response.LineordersResponse;

/**
 * 线路订单界面的interface
 */
public interface ILineordersModule {
	//查询行程日历信息
	void TouristRoute(String touristRouteId, String departureDate);

	//保存订单
	void getsaveOrder(LineordersResponse lineordersResponse);

	//查看订单详情
	void getcheckorder(String orderId);

	void Contactlist();

	void deleteContact(String contactId);

	//线路查询
	void lineRoute(String productId, String submitOrderId, String authToken);
	
	void getCustomServer();
	
	//查询所有订单
	void queryUnpaidOrder(String userId,String loginToken);
	
	//发送浏览统计数据
	void browseStatistics(String userId, String name, String targetId, String longitude, String latitude);

	void getGroup(String groupId);

}
