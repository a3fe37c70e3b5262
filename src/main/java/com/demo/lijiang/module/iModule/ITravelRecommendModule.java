/*
 * One void travel-guide request taking status, position and user_id.
 */
package com.demo.lijiang.module.iModule;

public interface ITravelRecommendModule {
    void getTravelGuide(String status, String position, String user_id);
}
