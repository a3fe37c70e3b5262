/*
 * Declares one void search by keyword, city code, page, and start latitude and longitude strings.
 */
package com.demo.lijiang.module.iModule;

/**
 * 地图的fragment界面的类
 */
public interface IMapFragmentModule {
	void SportInfo(String serviceAddresskeyword, String citycode, String pageNo, String startLatitude,
		   String startLongitude);
}
