/*
 * Uploads a profile image and fetches a list of documents for a settings screen, reporting both to
 * SettingPresenter. uploadIma wraps the file in a multipart form request, and it counts a reply as
 * success only when the returned array holds more than one element. Document sends no request body
 * at all and forwards the returned list unchanged. Both calls give the activity to
 * HttpProgressSubscriber as its context.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.response.DocumentResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ISettingModule;
import com.demo.lijiang.presenter.SettingPresenter;
import com.demo.lijiang.view.activity.SettingActivity;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingModule implements ISettingModule {

    SettingActivity activity;
    SettingPresenter presenter;

    public SettingModule(SettingActivity activity, SettingPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void uploadIma(File file) {
        HttpSubscriberOnNextListener<String[]> lis=new HttpSubscriberOnNextListener<String[]>() {
            @Override
            public void onNext(String[] strings) {
                // Success needs at least two strings. For example, a one-element or empty array is
                // reported through uploadImgError with a fixed message, just like a network error.
                if (strings.length>1){
                    presenter.uploadImgSuccess(strings);
                }else {
                    presenter.uploadImgError("上传头像失败");
                }

            }

            @Override
            public void onError(String e) {

                presenter.uploadImgError(e);
            }
        };
        // The form has a single part named "file", which uses the file's own name and is always
        // labelled image/jpeg whatever the real format is. The file is read when the request body
        // is written, not at this point.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));


        MultipartBody body = builder.build();

        HttpFactory.getInstance().uploadImg(new HttpProgressSubscriber< String[]>(lis,activity,false),body);
    }

    @Override
    public void Document() {

        // The document list is passed to the presenter without any check on its size.
        HttpSubscriberOnNextListener<List<DocumentResponse>> lis=new HttpSubscriberOnNextListener<List<DocumentResponse>>() {
            @Override
            public void onNext(List<DocumentResponse> documentRespons) {

                presenter.DocumentSuccess(documentRespons);

            }

            @Override
            public void onError(String e) {

                presenter.DocumentError(e);

            }
        };

        // Unlike the other calls in this module, the document endpoint takes only the subscriber
        // and no body.
        HttpFactory.getInstance().document(new HttpProgressSubscriber<List<DocumentResponse>>(lis,activity,false));

    }
}
