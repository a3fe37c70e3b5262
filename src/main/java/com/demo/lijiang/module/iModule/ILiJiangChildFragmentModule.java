/*
 * Declares one void item query keyed by the countCodeId string.
 */
package com.demo.lijiang.module.iModule;

public interface ILiJiangChildFragmentModule {
	void getIntoLijiangItem(String countCodeId);
}
