/*
 * One void travel-guide query taking status, position and user_id.
 */
package com.demo.lijiang.module.iModule;

public interface ITravelLatestModule {
    void getTravelGuides(String status, String position,String user_id);
}
