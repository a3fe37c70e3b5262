/*
 * Declares the sign-up calls: phone code, agreement document, registering with a RegistRequest,
 * typed check codes and a group lookup.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.RegistRequest;

/**
 * 注册界面的fragment的interface接口
 */
public interface IRegistFragmentModule {
	//获取验证码接口
	void verification(String phone);
	
	//协议
	void Document();
	
	//注册
	void regist(RegistRequest registRequest);
	
	//获取校验码
	void getCheckCode(String type,String phone);

	void getGroup(String groupId);
}
