package com.demo.lijiang.module.iModule;

/**
 * 登录的model类接口
 */
public interface ILoginModule {

	//登录方法
	void login(String phone, String password, String smsValidationCode);

	//发送验证码
	void verification(String phone);


	//获取登录接口的客服电话号码
	void getGroup(String groupId);
}
