/*
 * Fetches a page of messages for SpotNoticeActivity through SpotNoticeModule and hands the
 * UserMessageInfo or the error text back to the activity unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.UserMessageInfo;
import com.demo.lijiang.module.SpotNoticeModule;
import com.demo.lijiang.presenter.iPresenter.ISpotNoticePresenter;
import com.demo.lijiang.view.activity.SpotNoticeActivity;

public class SpotNoticePresenter implements ISpotNoticePresenter {
    SpotNoticeModule module;
    SpotNoticeActivity activity;

    public SpotNoticePresenter(SpotNoticeActivity activity) {
        this.activity = activity;
        // The module takes the presenter first and the activity second.
        module = new SpotNoticeModule(this, activity);
    }

    @Override
    public void getMessage(String user_id, String token, String page) {
        // The page number travels as a string and is not validated here.
        module.getMessage(user_id, token, page);
    }

    @Override
    public void getMessageSuccess(UserMessageInfo info) {
        activity.getMessageSuccess(info);
    }

    @Override
    public void getMessageError(String error) {
        activity.getMessageError(error);
    }
}
