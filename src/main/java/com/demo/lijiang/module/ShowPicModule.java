/*
 * Uploads a picture for face processing and passes the FaceResponse or the error text to
 * ShowPicPresenter. uploadImaface puts the file into a multipart form request and sends it through
 * HttpFactory.uploadImaface, using a progress subscriber made with the activity. The request is
 * built the same way as SettingModule.uploadIma, but the reply is forwarded without any check on
 * its contents.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.response.FaceResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IShowPicModule;
import com.demo.lijiang.presenter.ShowPicPresenter;
import com.demo.lijiang.view.activity.ShowPicActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShowPicModule implements IShowPicModule {

    private ShowPicActivity activity;
    private  ShowPicPresenter presenter;

    public ShowPicModule(ShowPicActivity activity, ShowPicPresenter presenter) {

        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void uploadImaface(File file) {
        HttpSubscriberOnNextListener<FaceResponse> lis=new HttpSubscriberOnNextListener<FaceResponse>() {

            @Override
            public void onNext(FaceResponse faceResponse) {
                // Unlike SettingModule.uploadIma, the result is not inspected here, so any
                // FaceResponse counts as success.
                presenter.uploadImgfaceSuccess(faceResponse);
            }

            @Override
            public void onError(String e) {

                presenter.uploadImgfaceError(e);

            }
        } ;


        // The file goes in a single form part named "file" under its own file name, and its type
        // is always declared as image/jpeg.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));


        MultipartBody body = builder.build();

        HttpFactory.getInstance().uploadImaface( new HttpProgressSubscriber< FaceResponse>(lis,activity,false),body);


    }
}
