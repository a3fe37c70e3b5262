/*
 * Performs the two network calls for adding a comment. uploadingCommentImg posts the chosen images
 * as one multipart form and hands the returned string array to the presenter. uploadingComment
 * posts the comment request as JSON. Each call wraps an anonymous listener in an
 * HttpProgressSubscriber bound to the activity, so results and error messages reach the screen
 * only through the presenter's matching success and error methods.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.AddCommentRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IAddCommentModule;
import com.demo.lijiang.presenter.AddCommentPresenter;
import com.demo.lijiang.view.activity.AddCommentActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddCommentModule implements IAddCommentModule {
    private AddCommentActivity activity;
    private AddCommentPresenter presenter;
    public AddCommentModule(AddCommentActivity activity,AddCommentPresenter presenter){
        this.activity=activity;
        this.presenter=presenter;

    }

    @Override
    public void uploadingCommentImg(List<LocalMedia>  list) {
        HttpSubscriberOnNextListener<String []> listener=new HttpSubscriberOnNextListener<String []>() {
            @Override
            public void onNext(String []  strings) {
                presenter.uploadingCommentImgSuccess(strings);
            }

            @Override
            public void onError(String s) {
                presenter.uploadingCommentImgError(s);
            }
        };
        MultipartBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file;
        // Each image becomes its own part, and every part uses the same form field name "file".
        // The part is built from the compressed copy's path, not the original, and is always
        // labelled image/jpeg whatever the file's real format.
        for (int i = 0; i < list.size(); i++) {
            file=new File(list.get(i).getCompressPath());
            builder.addFormDataPart("file",file.getName(),RequestBody.create(MediaType.parse("image/jpeg"),file));
        }
        // OkHttp's MultipartBody.Builder.build() throws IllegalStateException when no parts were
        // added, so the list must hold at least one image.
        requestBody=builder.build();
        HttpFactory.getInstance().uploadImg(new HttpProgressSubscriber<String []>(listener,activity,false),requestBody);

    }

    @Override
    public void uploadingComment(AddCommentRequest request) {
        HttpSubscriberOnNextListener <String> listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                presenter.uploadingCommentSuccess();
            }

            @Override
            public void onError(String s) {
                presenter.uploadingCommentError(s);
            }
        };
        // Gson serializes the whole request object, so its field names become the JSON keys the
        // server receives.
        String s=new Gson().toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),s);
        HttpFactory.getInstance().addComment(new HttpProgressSubscriber<String>(listener,activity,false),requestBody);
    }
}
