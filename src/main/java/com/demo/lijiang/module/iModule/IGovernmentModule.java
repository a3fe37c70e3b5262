/*
 * Declares one void query keyed only by a user id.
 */
package com.demo.lijiang.module.iModule;

public interface IGovernmentModule {
//查询是否有未读消息
	void queryNoRead(String userId);
}
