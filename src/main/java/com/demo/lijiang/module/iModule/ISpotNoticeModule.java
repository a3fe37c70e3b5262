/*
 * Declares one void notice fetch by status, paged with limit and skip, with the same signature as
 * IMessageModule.getMessage.
 */
package com.demo.lijiang.module.iModule;

public interface ISpotNoticeModule {
	void getMessage(String status, String limit, String skip);
}
