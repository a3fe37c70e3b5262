/*
 * Uploads a face image file for ShowPicActivity through ShowPicModule and returns the FaceResponse
 * or error string to the activity unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.FaceResponse;
import com.demo.lijiang.module.ShowPicModule;
import com.demo.lijiang.presenter.iPresenter.IShowPicPresenter;
import com.demo.lijiang.view.activity.ShowPicActivity;

import java.io.File;

public class ShowPicPresenter implements IShowPicPresenter {
    private ShowPicActivity activity;
    private ShowPicModule module;

    public ShowPicPresenter(ShowPicActivity activity) {
        this.activity = activity;
        module = new ShowPicModule(activity, this);
    }

    @Override
    public void uploadImgface(File face) {
        // The module method is spelled uploadImaface; the File is passed on as given, with no
        // check here that it exists.
        module.uploadImaface(face);
    }

    @Override
    public void uploadImgfaceSuccess(FaceResponse response) {
        activity.uploadImgfaceSuccess(response);
    }

    @Override
    public void uploadImgfaceError(String error) {
        activity.uploadImgfaceError(error);
    }
}
