package com.demo.lijiang.entity.request;

/**
 * 景点时段查询 (findScenicSpotsTime): the performance-session query without a stadium area, which
 * stays null and is left out of the JSON.
 */
public class findScenicSpotsTimeRequset extends findPerformanceTimeRequset {
}
