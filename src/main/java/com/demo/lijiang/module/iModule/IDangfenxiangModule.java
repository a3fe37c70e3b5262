/*
 * Declares one void call taking an id and a forward count as longs, while
 * IImpressionModule.forwardDangs takes the same pair as strings.
 */
package com.demo.lijiang.module.iModule;

public interface IDangfenxiangModule {

	void forwardDang(long id, long forwardCount);
}
