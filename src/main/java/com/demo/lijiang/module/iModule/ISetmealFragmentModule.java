/*
 * Declares a paged data fetch with user id and token, plus an unpaid-order query by user id and
 * token.
 */
package com.demo.lijiang.module.iModule;

/**
 * 机票fragment的interface类
 */
public interface ISetmealFragmentModule {

	//获取机票界面的数据
	void getProductFragment(String type, String page, String pageSize, String userId, String token);
	
	void queryUnpaidOrder(String userId, String token);
}
