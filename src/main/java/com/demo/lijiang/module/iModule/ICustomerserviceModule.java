/*
 * Declares one argument-free void call for fetching customer service data.
 */
package com.demo.lijiang.module.iModule;

public interface ICustomerserviceModule {
	void getCustomServer();
}
