/*
 * Declares a hotel-list success callback with its HotelListResponse and an error callback with a
 * message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.HotelListResponse;

public interface ISearchHotelActivity {
    void HotelListSuccess(HotelListResponse response);
    void HotelListError(String error);

}
