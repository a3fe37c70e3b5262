/*
 * Passes a single payment-order request, built from msec, userId, quantities and
 * registerCardNumber, to the module and returns the WaitpayforResponse or error text to the
 * activity.
 */
package com.demo.lijiang.cpresenter;

import com.demo.lijiang.cmodule.FuDianModule;
import com.demo.lijiang.cpresenter.ICPresenter.IFuDianPresenter;
import com.demo.lijiang.entity.cresponse.WaitpayforResponse;
import com.demo.lijiang.view.company.cactivity.FuDianActivity;

public class FuDianPresenter  implements IFuDianPresenter {

    FuDianActivity activity;
    FuDianModule module;

    public FuDianPresenter(FuDianActivity activity) {
        this.activity = activity;
        // The module constructor takes the activity before the presenter, the reverse of the order
        // used by the message and contact presenters.
        module = new FuDianModule(activity,this);
    }

    @Override
    public void payOrderss(String msec,String userId,String quantities,String registerCardNumber) {
        module.payOrderss(msec,userId,quantities,registerCardNumber);
    }

    @Override
    public void getpayOrderSuccess(WaitpayforResponse result) {
        activity.getpayOrderSuccess(result);
    }

    @Override
    public void getpayOrderError(String error) {
        activity.getpayOrderError(error);
    }

}
