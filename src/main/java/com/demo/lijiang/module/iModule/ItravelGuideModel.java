/*
 * Records browse statistics for a travel and queries a hotel list filtered by date, star, city and
 * page.
 */
package com.demo.lijiang.module.iModule;

public interface ItravelGuideModel {
    void browseStatistics(String travel_id, String type, String user_id , String token ,String identity);
    void HotelList(String date, String Roomarea, String Hotelstar, String Ecommercecitycode, String Scellllevels, String page);
}
