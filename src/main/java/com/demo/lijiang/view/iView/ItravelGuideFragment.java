package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.HotelListResponse;

/**
 * View callbacks of the hotel tab (TravelGuidesFragment): the hotel list and the browse
 * statistics report.
 */
public interface ItravelGuideFragment {
    /**
     * Success and Error come in pairs, and an implementer must define both, even if one stays
     * empty.
     */
    void HotelListSuccess(HotelListResponse hotelListResponse);
    void HotelListError(String error);
    void browseStatisticsSuccess(String data);
    void browseStatisticsError(String error);
}
