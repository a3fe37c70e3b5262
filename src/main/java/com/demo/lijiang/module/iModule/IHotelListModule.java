package com.demo.lijiang.module.iModule;

/**
 * 酒店列表的model类接口
 */
public interface IHotelListModule {

	    //获取酒店列表
		void HotelList(String cityId, String checkintime, String checkouttime, String searchValue, String pageNo);
}
