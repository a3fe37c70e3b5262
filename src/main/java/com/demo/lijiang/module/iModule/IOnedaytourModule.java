package com.demo.lijiang.module.iModule;

/**
 * 单日游的model类接口
 */
public interface IOnedaytourModule {
	//按条件查询线路
	void thematicroute(String startcityId, String day, String theme,String type);
}
