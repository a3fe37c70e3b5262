/*
 * Declares a service lookup, an app version config query by type, and a download call that takes a
 * path string.
 */
package com.demo.lijiang.module.iModule;

public interface IMainActivityModule {
	//客服电话号码
	void getCustomServer();

	void findAppVersionConfig(String versionType);

	void getdownload(String videoPah);
}
