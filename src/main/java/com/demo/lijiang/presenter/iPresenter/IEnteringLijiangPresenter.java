/*
 * Declares a browse statistics call whose product, user, type and paging arguments are all
 * Strings, plus result callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

/**
 * 入丽攻略Presenter
 */
public interface IEnteringLijiangPresenter {
    void browseStatisticsSuccess(String result);

    void browseStatisticsError(String value);

    void browseStatistics(String productId, String userId, String type, String page, String size);
}
