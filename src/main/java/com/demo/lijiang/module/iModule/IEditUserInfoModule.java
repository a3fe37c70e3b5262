/*
 * Declares one void call per editable profile field, each taking the new value as a string.
 */
package com.demo.lijiang.module.iModule;

public interface IEditUserInfoModule {
	//更换邮箱
	void saveEmail(String email);
	
	//更换昵称
	void saveNickname(String nickname);
	
	//更换密码
	void changePassword(String phone, String password);
	
	//上传图片
	void saveLogo(String path);
}
