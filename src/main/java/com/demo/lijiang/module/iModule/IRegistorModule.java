/*
 * Declares the registration calls: phone verification, registering with a RegistRequest, typed
 * check codes and a group lookup.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.RegistRequest;

/**
 * 注册界面的model类接口
 */
public interface IRegistorModule {

	void verification(String phone);
	
	//注册
	void regist(RegistRequest registRequest);

	//获取校验码
	void getCheckCode(String type,String phone);

	void getGroup(String groupId);
}
