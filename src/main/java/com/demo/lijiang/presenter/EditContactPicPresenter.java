/*
 * Uploads a face image file for EditContactPicActivity through EditContactPicModule and delivers
 * the module's FaceResponse or error message back to the activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.FaceResponse;
import com.demo.lijiang.module.EditContactPicModule;
import com.demo.lijiang.presenter.iPresenter.IEditContactPicPresenter;
import com.demo.lijiang.view.activity.EditContactPicActivity;

import java.io.File;

public class EditContactPicPresenter implements IEditContactPicPresenter{
    private EditContactPicActivity activity;
    private EditContactPicModule module;
    public EditContactPicPresenter(EditContactPicActivity activity){
        this.activity=activity;
        this.module=new EditContactPicModule(activity,this);
    }

    @Override
    public void uploadImgface(File file) {
        // The File is passed on as given; this presenter does not check that it exists.
        module.uploadImgface(file);
    }

    @Override
    public void uploadImgfaceSuccess(FaceResponse faceResponse) {
    activity.uploadImgfaceSuccess(faceResponse);
    }

    @Override
    public void uploadImgfaceError(String message) {
activity.uploadImgfaceError(message);
    }
}
