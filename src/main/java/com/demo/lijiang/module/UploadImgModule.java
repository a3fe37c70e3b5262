/*
 * Uploads one image file as a multipart form for any Activity and reports the outcome to
 * UploadImgPresenter. The form is built from the file, the request is sent through the HttpFactory
 * singleton, and the returned string array decides between success and error.
 */
package com.demo.lijiang.module;

import android.app.Activity;

import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IUploadImaModule;
import com.demo.lijiang.presenter.UploadImgPresenter;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImgModule implements IUploadImaModule {
    private Activity activity;
    private UploadImgPresenter presenter;

    public UploadImgModule(Activity activity,UploadImgPresenter presenter){
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void uploadIma(File imgPath) {
        HttpSubscriberOnNextListener<String[]> listener = new HttpSubscriberOnNextListener<String[]>() {
            @Override
            public void onNext(String[] string) {
                // Success needs at least two entries in the returned array. An array of length 0
                // or 1 reports a fixed failure message instead.
                if (string.length>1){
                    presenter.uploadImgSuccess(string);
                }else {
                    presenter.uploadImgError("上传头像失败");
                }
            }

            @Override
            public void onError(String e) {
                presenter.uploadImgError(e);
            }
        };
        // A null file throws here, before any request exists. The part is sent under the field
        // name file with a fixed image/jpeg type, and OkHttp reads the file's bytes only when the
        // body is written.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", imgPath.getName(), RequestBody.create(MediaType.parse("image/jpeg"), imgPath));
        MultipartBody requestBody = builder.build();
        HttpProgressSubscriber<String[]> subscriber = new HttpProgressSubscriber<String[]>(listener, activity, false);
        HttpFactory.getInstance().uploadImg(subscriber, requestBody);
    }
}
