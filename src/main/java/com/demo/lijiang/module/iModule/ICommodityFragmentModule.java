package com.demo.lijiang.module.iModule;

/**
 * 商品的fragment界面的interface
 */
public interface ICommodityFragmentModule {

	//获取商品fragment的数据
	void getProductFragment(String type, String page, String pageSize, String userId, String token);
	
	//查询所有订单
	void queryUnpaidOrder(String userId, String token);
}
