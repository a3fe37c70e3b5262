package com.demo.lijiang.module.iModule;

/**
 * 更改密码界面的model类接口
 */
public interface IChangePasswordModule {

	//更换密码
	void changePassword(String phone, String oldPassword, String newPassword);
}
