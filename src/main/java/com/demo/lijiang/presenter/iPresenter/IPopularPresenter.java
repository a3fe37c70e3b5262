/*
 * Declares a five-string recommendation query; its error callback takes no argument, so no failure
 * text reaches the implementer.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.FindRecommendRespone;

public interface IPopularPresenter {
    void gefindRecommend(String getIntoLijiangTopItemTypeId,String user_id,String serial_number,String type,String column);
    void getfindRecommendSuccess(FindRecommendRespone data);
    void getfindRecommendError();
}
