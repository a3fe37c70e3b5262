/*
 * Passes a themed-route search from the one-day tour fragment to a module. The search uses place,
 * price bounds and date. The matching route list or an error message goes back to that fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ThematicroutesResponse;
import com.demo.lijiang.module.OnedaytourModule;
import com.demo.lijiang.presenter.iPresenter.IOnedaytourPresenter;
import com.demo.lijiang.view.fragment.Travel.OnedaytourFragment;

import java.util.List;

public class OnedaytourPresenter implements IOnedaytourPresenter {
   OnedaytourModule module;
   OnedaytourFragment fragment;
    public OnedaytourPresenter(OnedaytourFragment fragment) {
       // The module is built from the constructor argument before the field is set, so it does not
       // rely on the fragment field.
       module =new OnedaytourModule(fragment,this);
       this.fragment=fragment;
    }

    @Override
    public void thematicroute(String place, String maxprice, String minprice, String date) {
        // maxprice comes before minprice in both signatures, so swapping them at a call site would
        // invert the range.
        module.thematicroute(place,maxprice,minprice, date);
    }

    @Override
    public void ThematicroutesSuccess(List<ThematicroutesResponse> data) {
        fragment.ThematicroutesSuccess(data);
    }

    @Override
    public void ThematicroutesError(String msg) {
      fragment.ThematicroutesError(msg);
    }
}
