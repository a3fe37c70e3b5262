/*
 * Declares the home screen's data calls: weather, restaurants, recommendations, ticketing,
 * banners, messages, platform points and browse reporting. Every method is void. The list queries
 * pass paging as page and pageSize strings together with userId and token.
 */
package com.demo.lijiang.module.iModule;

/**
 * 主界面的接口
 */
public interface IHomePageModule {

	void getWeatcher();

	void getrestaurant();

	void gefindRecommend(String type, String page, String pageSize, String userId, String token);

	void getScenicspot_ticketing(String type, String page, String pageSize, String userId, String token);

	//推荐页轮播图
	void getTopBannerImg(String columnId);
	
	//精选推荐数据
	void ExcellentRecommendation(String type);
	
	//获取最新消息
	void getLatestMessage(String userId);
	
	//获取广告提示消息
	void getNewAdvertisingTips(String userId);
	
	void queryPlatform(String pointId,String pointIds);
	
	// 是否有消息未读
	void NoReadMessage(String userId);
	
	void readFlag(String pointId);
	
	//发送浏览统计数据
	void browseStatistics(String userId, String name, String targetId, String longitude, String latitude);
}
