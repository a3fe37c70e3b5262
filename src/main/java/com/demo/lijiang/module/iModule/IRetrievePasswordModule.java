/*
 * Declares the password recovery calls: phone verification, a reset that reuses the RegistRequest
 * type, typed check codes and a group lookup.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.RegistRequest;

/**
 * 找回密码界面的model类接口
 */
public interface IRetrievePasswordModule {
	
	void verification(String phone);
	

	//找回密码保存的方法
	void retrievePassword(RegistRequest registRequest);

	//获取校验码
	void getCheckCode(String type, String phone);

	void getGroup(String groupId);
}
