/*
 * Sits between the navigation activity and Navigationmodule. Request methods delegate straight to
 * the module, and each Success or Error callback passes its argument unchanged to the activity
 * method of the same name. It does no filtering, caching or error handling of its own.
 */
package com.demo.lijiang.view.activity.Map.presenter;

import com.demo.lijiang.view.activity.Map.activity.Navigation_GuideActivity;
import com.demo.lijiang.view.activity.Map.iview.INavigationpresenter;
import com.demo.lijiang.view.activity.Map.module.Navigationmodule;
import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;
import com.demo.lijiang.view.activity.Map.response.lineLIstResponse;
import com.demo.lijiang.view.activity.Map.response.serverIdResponse;

public class Navigationpresenter implements INavigationpresenter {

    Navigation_GuideActivity activity;
    Navigationmodule module;

    public Navigationpresenter(Navigation_GuideActivity activity) {
        this.activity = activity;
        // Passing this lets the module report results back here. The module is created once per
        // presenter, so every request shares the same activity reference.
        module = new Navigationmodule(activity,this);

    }


    @Override
    public void findMapId() {
        module.findMapId();
    }

    @Override
    public void findMapIdSuccess(String s) {

        activity.findMapIdSuccess(s);
    }

    @Override
    public void findMapIdError(String s) {
        activity.findMapIdError(s);
    }

    @Override
    public void SportInfo(String lines, String lati, String longi,String cpxz,String time) {
        module.SportInfo(lines, lati, longi,cpxz,time);
    }

    @Override
    public void SportInfoSuccess(SportInfoResponse s) {
        activity.SportInfoSuccess(s);
    }

    @Override
    public void SportInfoError(String s) {
        activity.SportInfoError(s);
    }

    @Override
    public void lineList( String maphandleId) {
        // The map handle id goes to the module unchanged; the line list comes back through
        // MapIdlistSuccess below.
        module.lineList(maphandleId);
    }


    @Override
    public void MapIdlistSuccess(lineLIstResponse data) {
        activity.MapIdlistSuccess(data);
    }

    @Override
    public void MapIdlistError(String s) {
        activity.MapIdlistError(s);
    }

    @Override
    public void serverSportsId(String id) {
        module.serverSportsId(id);
    }

    @Override
    public void serverSportsIdSuccess(serverIdResponse s) {
        activity.serverSportsIdSuccess(s);
    }

    @Override
    public void serverSportsIdError(String s) {
        activity.serverSportsIdError(s);
    }
}
