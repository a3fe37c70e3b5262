package com.demo.lijiang.module.iModule;

/**
 * 餐馆界面
 */
public interface IRestaurantModule {

	//获取餐馆数据
	void getProductFragment(String type, String page, String pageSize, String userId, String token);
}
