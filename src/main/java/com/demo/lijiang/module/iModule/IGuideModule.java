/*
 * Declares one argument-free void call for this screen.
 */
package com.demo.lijiang.module.iModule;

public interface IGuideModule {
	//客服电话号码
	void getCustomServer();
}
