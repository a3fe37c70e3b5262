/*
 * Declares a single no-argument, void onRefresh callback.
 */
package com.demo.lijiang.presenter.iPresenter;

public interface SwipeRefreshListener {

    /**
     * 当下拉刷新的时候
     */
    void onRefresh();
}
