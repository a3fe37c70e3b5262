package com.demo.lijiang.module.iModule;

/**
 * 自由组团的interface类
 */
public interface IRouteModule {
	//获取自由组团的数据
	void Route(String startcityId, String destinationcityId, String contentType,String type);
}
