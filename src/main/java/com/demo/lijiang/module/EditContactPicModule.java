/*
 * Uploads one picture to the uploadImaface endpoint and passes the decoded FaceResponse, or the
 * error message, to EditContactPicPresenter. uploadImgface builds a one-part multipart form from
 * the file and sends it through the HttpFactory singleton inside an HttpProgressSubscriber tied to
 * the activity. Unlike the other image uploads in this package, the reply is a FaceResponse object
 * rather than an array of strings.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.response.FaceResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IEditContactPicModule;
import com.demo.lijiang.presenter.EditContactPicPresenter;
import com.demo.lijiang.view.activity.EditContactPicActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditContactPicModule implements IEditContactPicModule {
    private EditContactPicActivity activity;
    private EditContactPicPresenter presenter;

    public EditContactPicModule(EditContactPicActivity activity, EditContactPicPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void uploadImgface(File file) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<FaceResponse>() {
            @Override
            public void onNext(FaceResponse urlStr) {
                presenter.uploadImgfaceSuccess(urlStr);
            }

            @Override
            public void onError(String msg) {
                presenter.uploadImgfaceError(msg);
            }
        };
        // The single part uses the field name "file" and the file's own name, and is labelled
        // image/jpeg regardless of the file's real format.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();

        HttpFactory.getInstance().uploadImaface(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }


}
