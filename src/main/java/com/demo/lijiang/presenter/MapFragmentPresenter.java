/*
 * Connects MapFragment to MapFragmentModule for one sport-info request, forwarding its five
 * Strings and relaying the SportInfoResponse or error message back to the fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.MapFragmentModule;
import com.demo.lijiang.presenter.iPresenter.IMapFragmentPresenter;
import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;
import com.demo.lijiang.view.fragment.MapFragment;

public class MapFragmentPresenter    implements IMapFragmentPresenter {
    MapFragment fragment;
    MapFragmentModule module;

    public MapFragmentPresenter(MapFragment fragment) {
        this.fragment = fragment;
    module = new MapFragmentModule(fragment,this);
    }


    /**
     * The five Strings member, step, data, type and f reach the module in the same order, with no
     * checks on any of them.
     */
    @Override
    public void SportInfo(String member, String step, String data, String type, String f) {
    module.SportInfo(member,step,data,type,f);
    }

    @Override
    public void SportInfoSuccess(SportInfoResponse response) {
    fragment.SportInfoSuccess(response);
    }

    @Override
    public void SportInfoError(String error) {
    fragment.SportInfoError(error);
    }
}
