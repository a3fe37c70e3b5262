/*
 * Connects a pull-to-refresh layout to a SwipeRefreshListener, so each refresh gesture calls
 * swipeRefreshListener.onRefresh().
 */
package com.demo.lijiang.config;

import android.app.Activity;

import com.demo.lijiang.presenter.iPresenter.SwipeRefreshListener;
import com.demo.lijiang.widgets.SuperEasyRefreshLayout;

//该类用作下滑刷新数据
public class SwipeRefreshOnRefresh {

    public void SwipeRefresh(Activity activity,SuperEasyRefreshLayout refreshLayout,SwipeRefreshListener swipeRefreshListener) {
        // A null layout leaves nothing registered, and the method simply returns.
        if (refreshLayout!=null) {

            //设置刷新监听
            refreshLayout.setOnRefreshListener(new SuperEasyRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeRefreshListener.onRefresh();
                }
            });

        }
    }
}
