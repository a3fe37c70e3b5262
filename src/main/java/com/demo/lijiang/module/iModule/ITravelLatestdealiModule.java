/*
 * Three void calls keyed by travel_id: a query, a browse count and a like count.
 */
package com.demo.lijiang.module.iModule;

public interface ITravelLatestdealiModule {
    void queryTravels(String travel_id);
    void browseCountUp(String travel_id);
    void likeCountUp(String travel_id);
}
