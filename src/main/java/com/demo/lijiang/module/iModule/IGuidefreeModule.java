/*
 * Declares a single argument-free void call that returns nothing to its caller.
 */
package com.demo.lijiang.module.iModule;

public interface IGuidefreeModule {
	void getGuidefree();
}
