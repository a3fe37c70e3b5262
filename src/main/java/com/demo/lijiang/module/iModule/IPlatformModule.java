/*
 * Declares one void platform query by a point id and a module ids string.
 */
package com.demo.lijiang.module.iModule;

public interface IPlatformModule {
	void queryPlatform(String pointId,String moduleIds);
}
