/*
 * Declares a hotel list request taking six strings, plus one callback for a parsed
 * HotelListResponse and one for error text.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.HotelListResponse;

public interface ISearchHotelPresenter {

    void HotelList(String token, String page, String city, String keyword, String datein, String dateout);

    void HotelListSuccess(HotelListResponse result);

    void HotelListError(String result);

}
