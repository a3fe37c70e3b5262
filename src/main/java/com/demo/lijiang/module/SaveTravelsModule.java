/*
 * Uploads a set of travel images and then a travel entry for the save-travels screen.
 * uploadingCommentImg sends every picked image in one multipart form and returns the array of
 * strings the server replies with. uploadingComment sends the entry as JSON and returns the
 * server's string reply. Both report to the presenter through listeners and use
 * HttpProgressSubscriber with the activity. Nothing here links the two calls; the caller decides
 * their order.
 */
package com.demo.lijiang.module;

import android.util.Log;

import com.demo.lijiang.entity.request.SaveTravelsRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ISaveTravelsModule;
import com.demo.lijiang.presenter.SaveTravelsPresenter;
import com.demo.lijiang.view.activity.SaveTravelsActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SaveTravelsModule implements ISaveTravelsModule {
    SaveTravelsActivity activity;
    SaveTravelsPresenter presenter;

    public SaveTravelsModule(SaveTravelsActivity activity, SaveTravelsPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void uploadingCommentImg(List<LocalMedia> imgList) {
        // The upload reply is typed as a String array and passed to the presenter unchanged.
        HttpSubscriberOnNextListener<String[]> listener = new HttpSubscriberOnNextListener<String[]>() {
            @Override
            public void onNext(String[] data) {
                presenter.uploadingCommentImgSuccess(data);
            }

            @Override
            public void onError(String msg) {
                presenter.uploadingCommentImgError(msg);
            }
        };
        // FORM sets the multipart/form-data content type, so each image is sent as a named form
        // field.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < imgList.size(); i++) {
            // Each file is read from the image's compressed path, not its original one, so each
            // LocalMedia must already hold a compressed path.
            File file = new File(imgList.get(i).getCompressPath());
            // Every part is labelled image/jpeg whatever the image's real format.
            RequestBody requestBodyOfFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // All images share the field name "file", so three images become three parts all named
            // "file", each with its own file name.
            builder.addFormDataPart("file", file.getName(), requestBodyOfFile);
            Log.e("file", file.getName());
        }

        // OkHttp's build() throws IllegalStateException when no part was added, so an empty
        // imgList fails here and no request is sent.
        MultipartBody multipartBody = builder.build();
        HttpFactory.getInstance().uploadImg(new HttpProgressSubscriber<String[]>(listener, activity, false), multipartBody);
    }

    @Override
    public void uploadingComment(SaveTravelsRequest request) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                presenter.uploadingCommentSuccess(data);
            }

            @Override
            public void onError(String msg) {
                presenter.uploadingCommentError(msg);
            }
        };

        // The SaveTravelsRequest is serialised as the caller built it; no image data is added
        // here.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request)
        );
        HttpFactory.getInstance().uploadingComment(new HttpProgressSubscriber<String>(listener, activity, false), body);
    }
}
