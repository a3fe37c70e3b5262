/*
 * Backs the contact-editing screen with six network calls that share one pattern. An anonymous
 * listener forwards the decoded result or error message to EditContactPresenter, and the body is
 * built either as Gson JSON or as a one-image multipart form. The call then goes to the
 * HttpFactory singleton wrapped in an HttpProgressSubscriber tied to the activity. The only shared
 * state is the activity and presenter fields, and no method here depends on another having run
 * first.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.CredentialsInfoRequest;
import com.demo.lijiang.entity.request.EditContactRequest;
import com.demo.lijiang.entity.request.EditUserInfoRequest;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.response.CredentialsInfo;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IEditContactModule;
import com.demo.lijiang.presenter.EditContactPresenter;
import com.demo.lijiang.view.activity.EditContactActivity;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditContactModule implements IEditContactModule {
    private EditContactActivity activity;
    private EditContactPresenter presenter;

    public EditContactModule(EditContactActivity activity, EditContactPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void editContact(EditContactRequest commentRequest) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                // The response text is dropped; success carries no data to the presenter.
                presenter.editContactSuccess();
            }

            @Override
            public void onError(String msg) {
                presenter.editContactError(msg);
            }
        };
        Gson gson = new Gson();
        String json = gson.toJson(commentRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        // Posted through editContactsInfo; the JSON field names come from EditContactRequest's
        // fields as Gson maps them.
        HttpFactory.getInstance().editContactsInfo(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }

    @Override
    public void getCredentialsInfo(String commentRequest) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<CredentialsInfo>>() {
            @Override
            public void onNext(List<CredentialsInfo> info) {
                presenter.getCredentialsSuccess(info);
            }

            @Override
            public void onError(String msg) {
                presenter.getCredentialsError(msg);
            }
        };
        // The string argument becomes the sole constructor argument of CredentialsInfoRequest, and
        // the reply is decoded as a list of CredentialsInfo.
        CredentialsInfoRequest type = new CredentialsInfoRequest(commentRequest);
        Gson gson = new Gson();
        String json = gson.toJson(type);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().getCertificateType(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }

    @Override
    public void uploadIma(File file) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String[]>() {
            @Override
            public void onNext(String[] urlStr) {
                // Success needs more than one string in the returned array. Two strings reach
                // uploadImgSuccess, while a single string or an empty array goes to uploadImgError
                // with the fixed message 上传头像失败.
                if (urlStr.length > 1){
                    presenter.uploadImgSuccess(urlStr);
                }else{
                    presenter.uploadImgError("上传头像失败");
                }
            }

            @Override
            public void onError(String msg) {
                presenter.uploadImgError(msg);
            }
        };
        // The form holds exactly one part under the field name "file", using the file's own name
        // and labelled image/jpeg whatever the file really contains.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();

        HttpFactory.getInstance().uploadImg(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }

    @Override
    public void saveLogo(String activity_logo) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {

                presenter.saveLogoSuccess(result);
            }

            @Override
            public void onError(String msg) {
                presenter.saveLogoError(msg);
            }
        };
        // A fresh request carries only the photo URL; with Gson's default settings null fields are
        // left out of the JSON, so fields that stay null are not sent.
        EditUserInfoRequest info = new EditUserInfoRequest();
        info.setUserPhotoURL(activity_logo);

        Gson gson = new Gson();
        String json = gson.toJson(info);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().changeUserInfo(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }

    @Override
    public void getGroup(String an) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {

                presenter.getGroupSuccess(result);
            }

            @Override
            public void onError(String msg) {
                presenter.getGroupError(msg);
            }
        };
        // The an argument is the only value in the request, and the reply string goes to the
        // presenter unchanged.
        GroupIntroductionRequest re = new GroupIntroductionRequest(an);

        Gson gson = new Gson();
        String json = gson.toJson(re);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }

    @Override
    public void verification(String an) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {

                presenter.verificationSuccess(result);
            }

            @Override
            public void onError(String msg) {
                presenter.verificationError(msg);
            }
        };
        // Builds the same GroupIntroductionRequest and calls the same getGroup endpoint as
        // getGroup above. Only the presenter callbacks differ, so both methods see identical
        // server replies for the same input.
        GroupIntroductionRequest re = new GroupIntroductionRequest(an);

        Gson gson = new Gson();
        String json = gson.toJson(re);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }


}
