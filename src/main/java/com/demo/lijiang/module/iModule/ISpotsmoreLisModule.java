/*
 * Declares one void ticketing query by id, paged by limit and skip, with the same signature as the
 * one in IScenicspot_ticketingModule.
 */
package com.demo.lijiang.module.iModule;

public interface ISpotsmoreLisModule {
	void getScenicspot_ticketing(String id,String ticketing, String limit, String skip);
}
