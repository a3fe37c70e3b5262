/*
 * Declares a paged product page fetch and an unpaid-order query by user id and login token.
 */
package com.demo.lijiang.module.iModule;

public interface IProductFragmentModule  {
	//获取商品页信息
	void getProductFragment(String type, String page, String pageSize, String userId, String token);
	
	//查询所有订单
	void queryUnpaidOrder(String userId,String loginToken);
}
