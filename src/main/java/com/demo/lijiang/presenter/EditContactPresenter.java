/*
 * Mediates between EditContactActivity and EditContactModule for editing a contact. The requests
 * cover saving the edited contact, loading credential types, uploading an image, saving a logo
 * URL, looking up a group and running a verification. Every request method passes its argument
 * straight to the module, and every Success or Error method passes its value straight to the
 * activity. All flow is a two-way relay, with no state beyond the two references set in the
 * constructor.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.EditContactRequest;
import com.demo.lijiang.entity.response.CredentialsInfo;
import com.demo.lijiang.module.EditContactModule;
import com.demo.lijiang.presenter.iPresenter.IEditContactPresenter;
import com.demo.lijiang.view.activity.EditContactActivity;

import java.io.File;
import java.util.List;

public class EditContactPresenter implements IEditContactPresenter {
    private EditContactActivity editContactActivity;
    private EditContactModule editContactModule;
    public EditContactPresenter(EditContactActivity editContactActivity) {
        this.editContactActivity = editContactActivity;
        this.editContactModule = new EditContactModule(editContactActivity, this);
    }
    @Override
    public void editContact(EditContactRequest request) {
        editContactModule.editContact(request);
    }

    @Override
    public void editContactSuccess() {
        editContactActivity.editContactSuccess();
    }

    @Override
    public void editContactError(String message) {
        editContactActivity.editContactError(message);
    }

    /**
     * The module method is named getCredentialsInfo; the type string is passed as given.
     */
    @Override
    public void getCredentials(String type) {
        editContactModule.getCredentialsInfo(type);
    }

    @Override
    public void getCredentialsSuccess(List<CredentialsInfo> credentialsInfos) {
        editContactActivity.getCredentialsSuccess(credentialsInfos);
    }

    @Override
    public void getCredentialsError(String message) {
        editContactActivity.getCredentialsError(message);
    }

    /**
     * Calls the module method uploadIma. This upload reports a String array of URLs, not a
     * FaceResponse as in the face-upload presenters.
     */
    @Override
    public void uploadImg(File file) {
        editContactModule.uploadIma(file);
    }

    /**
     * The activity receives upload results under the uploadingImg names.
     */
    @Override
    public void uploadImgSuccess(String[] url) {
        editContactActivity.uploadingImgSuccess(url);
    }

    @Override
    public void uploadImgError(String message) {
        editContactActivity.uploadingImgError(message);
    }

    @Override
    public void saveLogo(String url) {
        editContactModule.saveLogo(url);
    }

    /**
     * Logo results reach the activity as uploadingLogoUrlSuccess and uploadingLogoUrlError.
     */
    @Override
    public void saveLogoSuccess(String url) {
        editContactActivity.uploadingLogoUrlSuccess(url);
    }

    @Override
    public void saveLogoError(String message) {
        editContactActivity.uploadingLogoUrlError(message);
    }

    @Override
    public void getGroup(String id) {
    editContactModule.getGroup(id);
    }

    @Override
    public void getGroupSuccess(String message) {
        editContactActivity.getGroupSuccess(message);
    }

    @Override
    public void getGroupError(String message) {
    editContactActivity.getGroupError(message);
    }

    @Override
    public void verification(String url) {
    editContactModule.verification(url);
    }

    @Override
    public void verificationSuccess(String message) {
        editContactActivity.verificationSuccess(message);
    }

    @Override
    public void verificationError(String message) {
    editContactActivity.verificationError(message);
    }
}
