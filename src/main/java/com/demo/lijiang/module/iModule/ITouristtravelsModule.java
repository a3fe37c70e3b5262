/*
 * Declares one void travels query taking a status and a position.
 */
package com.demo.lijiang.module.iModule;

public interface ITouristtravelsModule {
    void queryTravelsLis(String status, String position);
}
