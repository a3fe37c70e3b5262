/*
 * Uploads the pictures chosen for a comment and submits the comment itself, passing each outcome
 * to EditCommentPresenter. uploadingCommentImg sends all selected images in one multipart form and
 * yields the server's id strings, while uploadingComment posts an EditCommentRequest as JSON. The
 * two calls are independent here; this class does not chain them, so any ordering between image
 * upload and comment submission has to be arranged by the caller.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.EditCommentRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IEditCommentModule;
import com.demo.lijiang.presenter.EditCommentPresenter;
import com.demo.lijiang.view.activity.EditCommentActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @descrip 编辑评论页的Model
 */
public class EditCommentModule implements IEditCommentModule {
    private EditCommentActivity activity;
    private EditCommentPresenter presenter;

    public EditCommentModule(EditCommentActivity activity, EditCommentPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void uploadingCommentImg(List<LocalMedia> selectList) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String[]>() {
            @Override
            public void onNext(String[] imgIdStr) {
                presenter.uploadingCommentImgSuccess(imgIdStr);
            }

            @Override
            public void onError(String msg) {
                presenter.uploadingCommentImgError(msg);
            }
        };

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Each selected item adds one part under the same field name "file", so three pictures
        // become three "file" parts in list order.
        for (int i = 0; i < selectList.size(); i++) {
            // Reads the compressed path, so each LocalMedia must already have been compressed; a
            // null path makes the File constructor throw NullPointerException.
            File imgFile = new File(selectList.get(i).getCompressPath());
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
            builder.addFormDataPart("file", imgFile.getName(), body);
        }

        // OkHttp refuses to build a multipart body with no parts, so an empty selectList throws
        // IllegalStateException here instead of sending a request.
        MultipartBody requestBody = builder.build();
        HttpFactory.getInstance().uploadImg(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }

    @Override
    public void uploadingComment(EditCommentRequest commentRequest) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                // The returned string is ignored; the presenter only learns that the post
                // succeeded.
                presenter.uploadingCommentSuccess();
            }

            @Override
            public void onError(String msg) {
                presenter.uploadingCommentError(msg);
            }
        };

        Gson gson = new Gson();
        String json = gson.toJson(commentRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().editComment(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }
}
