/*
 * Declares one void, page-numbered query of releases keyed by a token.
 */
package com.demo.lijiang.module.iModule;

public interface IMyReleaseModule {
	void queryMyRelease(String token, String page);
}
