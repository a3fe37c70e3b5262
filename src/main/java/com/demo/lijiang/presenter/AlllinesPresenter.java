/*
 * Passes route searches from AlllinesFragment to AlllinesModule, and returns the module's
 * RouteResponse or error text to the fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.module.AlllinesModule;
import com.demo.lijiang.presenter.iPresenter.IAlllinesPresenter;
import com.demo.lijiang.view.fragment.AlllinesFragment;

public class AlllinesPresenter implements IAlllinesPresenter {
    AlllinesModule module;
    AlllinesFragment fragment;
    public AlllinesPresenter(AlllinesFragment fragment){
        // The module gets the constructor argument directly, not the field, which is assigned on
        // the next line.
        module = new AlllinesModule(fragment,this);
        this.fragment = fragment;
    }

    @Override
    public void Route(String date, String destination, String Presaletype, String destinationcoding, String orderBy) {
          // All five filter strings are passed on unchanged and in the same order.
          module.Route(date, destination, Presaletype,destinationcoding,orderBy);
    }

    @Override
    public void RouteSuccess(RouteResponse r) {
        fragment.RouteSuccess(r);
    }

    @Override
    public void RouteError(String a) {
        fragment.RouteError(a);
    }

}
