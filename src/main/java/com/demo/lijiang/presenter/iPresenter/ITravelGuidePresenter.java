/*
 * Declares a hotel list request matching ISearchHotelPresenter, plus a browse statistics request
 * taking five strings.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.HotelListResponse;

public interface ITravelGuidePresenter {

    void HotelList(String token, String page, String city, String keyword, String datein, String dateout);
    void HotelListSuccess(HotelListResponse result);
    void HotelListError(String result);



    /**
     * Has the same signature as browseStatistics in ISubmissionlinePresenter, though its parameter
     * names differ, so one method would serve both.
     */
    void browseStatistics(String tokerId,String productId,String browseType,String browseNum,String browseDoubledRate);
    void browseStatisticsSuccess(String result);
    void browseStatisticsError(String result);





}
