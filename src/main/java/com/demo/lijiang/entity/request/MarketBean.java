package com.demo.lijiang.entity.request;

/**
 * 地图标记点. Navigation_GuideActivity only keeps an (empty) list of them.
 */
public class MarketBean {
}
