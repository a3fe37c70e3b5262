/*
 * Groups the contact-related network calls: adding a contact, loading credential info, uploading a
 * face image, saving a photo URL, and the getGroup and verification look-ups, which both take a
 * user id. Every method follows the same path. It builds a listener that forwards the typed result
 * or error text to ContactsPeoplePresenter, and builds a request body. It then wraps the listener
 * in an HttpProgressSubscriber bound to the activity and passes it to an HttpFactory method. Only
 * uploadImaface sends multipart form data; the rest send JSON.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.AddContactsPeopleRequest;
import com.demo.lijiang.entity.request.CredentialsInfoRequest;
import com.demo.lijiang.entity.request.EditUserInfoRequest;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.response.CredentialsInfo;
import com.demo.lijiang.entity.response.FaceResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IContactsPeopleModule;
import com.demo.lijiang.presenter.ContactsPeoplePresenter;
import com.demo.lijiang.view.activity.ContactsPeopleActivity;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ContactsPeopleModule implements IContactsPeopleModule {
    private ContactsPeopleActivity activity;
    private ContactsPeoplePresenter presenter;

    public ContactsPeopleModule(ContactsPeopleActivity activity,ContactsPeoplePresenter presenter){
        this.activity=activity;
        this.presenter=presenter;
    }

    @Override
    public void addContactsPeople(AddContactsPeopleRequest addContactsPeopleRequest) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                presenter.addContactsSuccess();
            }

            @Override
            public void onError(String result) {
                presenter.addContactsError(result);
            }
        };
        String json = new Gson().toJson(addContactsPeopleRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpProgressSubscriber<String> progressSubscriber = new HttpProgressSubscriber<String>(listener,activity,false);
        // Completion is reported through addContactsSuccess with no payload; failures carry the
        // error text.
        HttpFactory.getInstance().addContactsInfo(progressSubscriber,body);

    }

    @Override
    public void getCredentialsInfo(String userId) {
        // The parsed CredentialsInfo list is forwarded to the presenter unchanged.
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<List<CredentialsInfo>>() {
            @Override
            public void onNext(List<CredentialsInfo> credentialsInfos) {
                presenter.getCredentialsSuccess(credentialsInfos);
            }

            @Override
            public void onError(String result) {
                presenter.getCredentialsError(result);
            }
        };
        CredentialsInfoRequest credentialsInfoRequest=new CredentialsInfoRequest(userId);
        String json = new Gson().toJson(credentialsInfoRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpProgressSubscriber<List<CredentialsInfo>> progressSubscriber = new HttpProgressSubscriber<List<CredentialsInfo>>(listener,activity,false);
        HttpFactory.getInstance().getCertificateType(progressSubscriber,body);
    }

    @Override
    public void uploadImaface(File imgFile) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<FaceResponse>() {
            @Override
            public void onNext(FaceResponse o) {
               // The parsed FaceResponse goes to the presenter unchanged.
               presenter.uploadImgfaceSuccess(o);
            }

            @Override
            public void onError(String result) {
                presenter.uploadImgfaceError(result);
            }
        };
        // Builds a form with a single part named file. The part carries the image under its own
        // file name and is labelled image/jpeg whatever the file's real format.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//表单类型
                .addFormDataPart("file", imgFile.getName(), RequestBody.create(MediaType.parse("image/jpeg"), imgFile))
                .build();
        HttpProgressSubscriber<FaceResponse> progressSubscriber = new HttpProgressSubscriber<FaceResponse>(listener,activity,false);
        HttpFactory.getInstance().uploadImaface(progressSubscriber,requestBody);
    }

    @Override
    public void saveLogo(String logo) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                presenter.saveLogoSuccess(o);
            }

            @Override
            public void onError(String result) {
                presenter.saveLogoError(result);
            }
        };
        EditUserInfoRequest editUserInfoRequest=new EditUserInfoRequest();
        editUserInfoRequest.setUserPhotoURL(logo);
        String json = new Gson().toJson(editUserInfoRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpProgressSubscriber<String> progressSubscriber = new HttpProgressSubscriber<String>(listener,activity,false);
        // The body is sent through HttpFactory.changeUserInfo rather than a logo-specific method.
        HttpFactory.getInstance().changeUserInfo(progressSubscriber,body);
    }

    @Override
    public void getGroup(String userId) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
               presenter.getGroupSuccess(o);
            }

            @Override
            public void onError(String result) {
                presenter.getGroupError(result);
            }
        };
        GroupIntroductionRequest groupIntroductionRequest=new GroupIntroductionRequest(userId);
        String json = new Gson().toJson(groupIntroductionRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpProgressSubscriber<String> progressSubscriber = new HttpProgressSubscriber<String>(listener,activity,false);
        HttpFactory.getInstance().getGroup(progressSubscriber,body);
    }

    @Override
    public void verification(String userId) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                presenter.verificationSuccess(o);
            }

            @Override
            public void onError(String result) {
                presenter.verificationError(result);
            }
        };
        GroupIntroductionRequest groupIntroductionRequest=new GroupIntroductionRequest(userId);
        String json = new Gson().toJson(groupIntroductionRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpProgressSubscriber<String> progressSubscriber = new HttpProgressSubscriber<String>(listener,activity,false);
        HttpFactory.getInstance().getGroup(progressSubscriber,body);
    }
}
