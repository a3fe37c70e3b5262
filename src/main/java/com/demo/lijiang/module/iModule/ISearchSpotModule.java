/*
 * Declares one void search by area, start city, text, maximum price and page number.
 */
package com.demo.lijiang.module.iModule;

public interface ISearchSpotModule {
    void searchXl(String areaId, String startcityId, String searchValue, String maxPrice, String pageNo);
}
