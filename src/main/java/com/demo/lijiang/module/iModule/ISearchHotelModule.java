/*
 * Declares one void hotel search by form id, criteria, stay dates, search text and page.
 */
package com.demo.lijiang.module.iModule;

public interface ISearchHotelModule {
    //热门酒店
    void HotelList(String searchFormId, String  searchCriteria, String checkintime, String checkouttime, String searchValue, String pageNo);
}
