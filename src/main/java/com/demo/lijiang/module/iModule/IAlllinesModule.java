/*
 * Declares one void route query filtered by start and end address ids and days, with paging passed
 * as strings.
 */
package com.demo.lijiang.module.iModule;

public interface IAlllinesModule {
	void Route(String startAddressIds, String endAddressIds, String days,
		   String pageNo, String pageSize);
}
