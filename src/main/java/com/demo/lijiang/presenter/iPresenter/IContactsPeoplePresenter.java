/*
 * Declares six operations: uploadImgface, getCredentials, addContacts, verification, getGroup and
 * saveLogo. Each comes as a request method with a success method and an error method named after
 * it. Apart from addContacts, which takes an AddContactsPeopleRequest, and uploadImgface, which
 * takes a File, the requests take single Strings.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.AddContactsPeopleRequest;
import com.demo.lijiang.entity.response.CredentialsInfo;
import com.demo.lijiang.entity.response.FaceResponse;

import java.io.File;
import java.util.List;

/**
 * 个人信息Presenter
 */
public interface IContactsPeoplePresenter {

    void uploadImgfaceSuccess(FaceResponse fr);

    void uploadImgfaceError(String msg);

    /**
     * Takes a java.io.File; the success method receives a FaceResponse.
     */
    void uploadImgface(File file);


    void getCredentialsSuccess(List<CredentialsInfo> list);

    void getCredentialsError(String msg);

    void getCredentials(String userId);


    void addContactsSuccess();

    void addContactsError(String msg);

    void addContacts(AddContactsPeopleRequest addContactsPeopleRequest);


    void verification(String number);

    void verificationSuccess(String msg);

    void verificationError(String msg);

    void getGroupSuccess(String msg);

    void getGroupError(String msg);

    void getGroup(String userId);

    /**
     * Here saveLogo takes a userId, whereas saveLogo in IEditUserInfoPresenter takes a String
     * named file.
     */
    void saveLogo(String userId);

    void saveLogoError(String msg);

    void saveLogoSuccess(String msg);


}
