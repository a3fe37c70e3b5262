/*
 * Pairs each navigation request with its success and error callbacks: the screen calls the request
 * method, and the data layer reports back through the matching Success or Error method, which is
 * then passed on to the screen.
 */
package com.demo.lijiang.view.activity.Map.iview;

import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;
import com.demo.lijiang.view.activity.Map.response.lineLIstResponse;
import com.demo.lijiang.view.activity.Map.response.serverIdResponse;

public interface INavigationpresenter {

    void findMapId();
    void findMapIdSuccess(String s);
    void findMapIdError(String s);

    void SportInfo(String lines, String lati, String longi,String cpxz,String time);
    void SportInfoSuccess(SportInfoResponse s);
    void SportInfoError(String s);

    void lineList(String maphandleId);
    void MapIdlistSuccess(lineLIstResponse data) ;
    void MapIdlistError(String s) ;


    void serverSportsId(String id);
    void serverSportsIdSuccess(serverIdResponse s);
    void serverSportsIdError(String s);



}
