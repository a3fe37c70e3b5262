/*
 * Declares the personal center's calls: service number, order counts, version config, download, a
 * customer query and an unread-message check by user id.
 */
package com.demo.lijiang.module.iModule;

/**
 * 个人中心fragment的interface接口
 */
public interface IPersonalFragmentModule {
	//获取客服电话号码
	void getCustomServer();

	//查询所有订单
	void queryAllOrderCount();

	void findAppVersionConfig(String versionType);

	void getdownload(String videoPah);
	
	void queryCustomer();
	
	void NoReadMessage(String userId);
}
