/*
 * Declares one void, paged recommendation query that carries the user id and token.
 */
package com.demo.lijiang.module.iModule;

/**
 * 热门fragment的接口
 */
public interface IPopularMoudle {
	void gefindRecommend(String type, String page, String pageSize, String userId, String token);
}
