/*
 * Declares the customer service center's calls: group and service lookups, plus reporting a browse
 * event with coordinates.
 */
package com.demo.lijiang.module.iModule;

/**
 * 客服中心的interface
 */
public interface ICustomerServerCenterModule {

	void getGroup(String groupId);

    void getCustomServer();
    
    //发送浏览统计数据
	void browseStatistics(String userId, String name, String targetId, String longitude, String latitude);
}
