/*
 * Declares a single void query keyed only by a user id.
 */
package com.demo.lijiang.module.iModule;

public interface IDangZhengHomeModule {
	//查询头条是否有未读消息
	void queryNoRead(String userId);
}
