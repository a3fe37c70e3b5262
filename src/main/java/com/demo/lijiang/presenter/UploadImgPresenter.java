/*
 * Passes an image file from an activity to the upload module and returns the outcome to the
 * screen; results reach the activity only when it is a UserInfoActivity.
 */
package com.demo.lijiang.presenter;

import android.app.Activity;

import com.demo.lijiang.module.UploadImgModule;
import com.demo.lijiang.presenter.iPresenter.IUploadImgPresenter;
import com.demo.lijiang.view.activity.UserInfoActivity;

import java.io.File;

public class UploadImgPresenter implements IUploadImgPresenter {
    private Activity activity;
    private UploadImgModule uploadImgModule ;

    public UploadImgPresenter(Activity activity){
        this.activity = activity;
        uploadImgModule = new UploadImgModule(activity,this);
    }


    @Override
    public void uploadImg(File file) {
        uploadImgModule.uploadIma(file);
    }

    @Override
    public void uploadImgSuccess(String[] data) {
        // Any other activity type gets no callback, so the success data and error messages are
        // dropped for it.
        if(activity instanceof UserInfoActivity){
            ((UserInfoActivity) activity).uploadingImgSuccess(data);
        }
    }

    @Override
    public void uploadImgError(String msg) {
        if(activity instanceof UserInfoActivity){
            ((UserInfoActivity) activity).uploadingImgError(msg);
        }
    }
}
