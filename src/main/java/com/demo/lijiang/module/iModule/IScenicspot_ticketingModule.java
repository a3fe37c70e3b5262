/*
 * Declares one void ticketing query by id, paged with limit and skip strings.
 */
package com.demo.lijiang.module.iModule;

public interface IScenicspot_ticketingModule {
	void getScenicspot_ticketing(String id,String ticketing, String limit, String skip);
}
