/*
 * Declares six operations for editing a contact, each a request method with success and error
 * methods. They cover credential types, image upload, saving an EditContactRequest, number
 * verification, a group lookup and saveLogo.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.request.EditContactRequest;
import com.demo.lijiang.entity.response.CredentialsInfo;

import java.io.File;
import java.util.List;

/**
 * 编辑联系人Presenter
 */
public interface IEditContactPresenter {
    //证件小结
    void getCredentialsSuccess(List<CredentialsInfo> list);

    void getCredentialsError(String msg);

    void getCredentials(String userId2);


    //图片
    void uploadImgSuccess(String[] imagePath);

    void uploadImgError(String msg);

    /**
     * uploadImg takes a single File, yet its success method receives a String array of paths.
     */
    void uploadImg(File file);

    //保存
    void editContactSuccess();

    void editContactError(String msg);

    void editContact(EditContactRequest editContactRequest);

    void verification(String number);

    void verificationSuccess(String msg);

    void verificationError(String msg);

    void getGroupSuccess(String msg);

    void getGroupError(String msg);

    void getGroup(String userId);

    void saveLogo(String userId);

    void saveLogoError(String msg);

    void saveLogoSuccess(String msg);

}
