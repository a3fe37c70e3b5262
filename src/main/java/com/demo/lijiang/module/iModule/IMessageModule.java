/*
 * Declares one void message fetch filtered by status and paged by limit and skip.
 */
package com.demo.lijiang.module.iModule;

public interface IMessageModule {
	void getMessage(String status, String limit, String skip);
}
