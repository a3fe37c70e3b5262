/*
 * Declares one void, paged collection query keyed by the user's token.
 */
package com.demo.lijiang.module.iModule;

public interface IMyCollectionModule {
	void queryMyCollection(String token, String page, String pageSize);
}
