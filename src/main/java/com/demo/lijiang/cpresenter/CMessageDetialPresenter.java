/*
 * Forwards a message detail screen's updateRead request, a detail id plus a type, to the module
 * and returns the result string or error text to the activity unchanged.
 */
package com.demo.lijiang.cpresenter;

import com.demo.lijiang.cmodule.CMessageDetialModule;
import com.demo.lijiang.cpresenter.ICPresenter.ICMessageDetialPresenter;
import com.demo.lijiang.view.company.cactivity.CMessageDetialActivity;

public class CMessageDetialPresenter implements ICMessageDetialPresenter {

    CMessageDetialModule module;
    CMessageDetialActivity activity;

    public CMessageDetialPresenter(CMessageDetialActivity activity) {
        this.activity = activity;
        module = new CMessageDetialModule(this,activity);
    }

    /**
     * Both arguments pass through as given; nothing here checks them for null or empty values.
     */
    @Override
    public void updateRead(String detailId, String type) {
        module.updateRead(detailId,type);
    }

    @Override
    public void updateReadSuccess(String result) {
        activity.updateReadSuccess(result);
    }

    @Override
    public void updateReadError(String error) {
        activity.updateReadError(error);
    }
}
