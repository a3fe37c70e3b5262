/*
 * Declares a paged spot query and a search filtered by area, start city, text and a price range.
 */
package com.demo.lijiang.module.iModule;

public interface ISearchModule {

    void Scenicspots(String ticketing, String pageNo);

    void searchXl(String areaId, String startcityId, String searchValue, String maxPrice, String minPrice);
}
