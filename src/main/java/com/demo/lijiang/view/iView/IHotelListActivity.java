/*
 * Hotel list callbacks: success receives a HotelListResponse, and failure a String.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.HotelListResponse;

public interface IHotelListActivity {
    void HotelListSuccess(HotelListResponse hotelListResponses);
    void HotelListError(String meg);
}
