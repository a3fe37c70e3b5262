/*
 * Declares a single argument-free void call named Document.
 */
package com.demo.lijiang.module.iModule;

public interface IPrivacyModule {
	void Document();
}
