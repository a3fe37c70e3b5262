/*
 * Links the fast ticket activity to its module for two steps: loading fast ticket entries for a
 * user and ticket id, then checking a list of FastTicketss selections. Each request goes to the
 * module, and each result list or error text goes to the activity unchanged.
 */
package com.demo.lijiang.cpresenter;

import com.demo.lijiang.cmodule.FastTicketModule;
import com.demo.lijiang.cpresenter.ICPresenter.IFastTicketPresenter;
import com.demo.lijiang.entity.cresponse.fastTicketResponse;
import com.demo.lijiang.entity.cresponse.rightCheckResponse;
import com.demo.lijiang.entity.request.FastTicketss;
import com.demo.lijiang.view.company.cactivity.FastTicketActivity;

import java.util.List;

public class FastTicketPresenter implements IFastTicketPresenter{

    FastTicketActivity activity;
    FastTicketModule module;

    public FastTicketPresenter(FastTicketActivity activity) {
        this.activity = activity;
        // Unlike most presenters in this package, this module takes the activity first and the
        // presenter second.
        module = new FastTicketModule(activity,this);
    }

    @Override
    public void fastTicket(String userId, String fastTicketId) {
        module.fastTicket(userId,fastTicketId);
    }

    @Override
    public void fastTicketSuccess(List<fastTicketResponse> result) {
        activity.fastTicketSuccess(result);
    }

    @Override
    public void fastTicketError(String result) {
        activity.fastTicketError(result);
    }

    @Override
    public void fastOrderCheck(List<FastTicketss> result) {
        module.fastOrderCheck(result);
    }

    @Override
    public void fastOrderCheckSuccess(List<rightCheckResponse> result) {
        activity.fastOrderCheckSuccess(result);
    }

    @Override
    public void fastOrderCheckError(String error) {
        activity.fastOrderCheckError(error);
    }

}
