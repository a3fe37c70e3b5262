/*
 * Declares a hotel list query answered with a HotelListResponse. Its checkin, checkout, paging and
 * search values are all Strings.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.HotelListResponse;

/**
 * 酒店搜索Presenter
 */
public interface IHotelListPresenter {
    void HotelListSuccess(HotelListResponse response);
    void HotelListError(String msg);
    void HotelList(String checkin,String checkout,String pageSize,String pageNum,String search);

}
