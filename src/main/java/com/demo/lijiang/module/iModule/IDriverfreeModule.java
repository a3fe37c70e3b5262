/*
 * Declares a single argument-free void call, so callers get no value back from the call itself.
 */
package com.demo.lijiang.module.iModule;

/**
 * 司机导游是否免费的interface
 */
public interface IDriverfreeModule {
	void getDriverfree();
}
