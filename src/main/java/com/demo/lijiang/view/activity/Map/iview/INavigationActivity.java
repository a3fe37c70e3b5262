/*
 * Callbacks the navigation screen implements to receive results from the presenter: map id, sport
 * list, line list and server sport id, each with a success method and an error method that takes a
 * message.
 */
package com.demo.lijiang.view.activity.Map.iview;

import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;
import com.demo.lijiang.view.activity.Map.response.lineLIstResponse;
import com.demo.lijiang.view.activity.Map.response.serverIdResponse;

public interface INavigationActivity {

    //地图id
    void findMapIdSuccess(String s);
    void findMapIdError(String s);

    //所有运动
    void SportInfoSuccess(SportInfoResponse s);
    void SportInfoError(String s);

    //线路id列表
    void MapIdlistSuccess(lineLIstResponse s);
    void MapIdlistError(String s);

    void serverSportsIdSuccess(serverIdResponse s);
    void serverSportsIdError(String s);
}
