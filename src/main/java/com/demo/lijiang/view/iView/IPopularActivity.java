package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.FindRecommendRespone;

/**
 * Declares a recommend-query success callback with its response and an error callback taking no
 * argument.
 */
public interface IPopularActivity {
    void getfindRecommendSuccess(FindRecommendRespone response);
    void getfindRecommendError();
}
