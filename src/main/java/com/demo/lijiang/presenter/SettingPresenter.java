/*
 * Serves SettingActivity with two request pairs sent to SettingModule: an avatar file upload whose
 * result is a string array, and a document list request. Results and errors are forwarded to the
 * activity unchanged, under the activity's own method names.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.DocumentResponse;
import com.demo.lijiang.module.SettingModule;
import com.demo.lijiang.presenter.iPresenter.ISettingPresenter;
import com.demo.lijiang.view.activity.SettingActivity;

import java.io.File;
import java.util.List;

public class SettingPresenter implements ISettingPresenter {
    SettingModule module;
    SettingActivity activity;

    public SettingPresenter(SettingActivity activity) {
        this.activity = activity;
        module = new SettingModule(activity,this);
    }

    @Override
    public void uploadImg(File avatar) {
        // The module method is named uploadIma, and the activity's callbacks are
        // uploadingImgSuccess and uploadingImgError; renaming either side means updating these
        // calls.
        module.uploadIma(avatar);
    }

    @Override
    public void uploadImgSuccess(String[] response) {
        activity.uploadingImgSuccess(response);
    }

    @Override
    public void uploadImgError(String error) {
        activity.uploadingImgError(error);
    }

    @Override
    public void Document() {
        module.Document();
    }

    @Override
    public void DocumentSuccess(List<DocumentResponse> responses) {
        activity.DocumentSuccess(responses);
    }

    @Override
    public void DocumentError(String error) {
        activity.DocumentError(error);
    }
}
