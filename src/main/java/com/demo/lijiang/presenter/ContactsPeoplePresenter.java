/*
 * Relays requests from the contacts-people screen to ContactsPeopleModule and relays module
 * results back to the screen. The constructor builds the module from the activity and this
 * presenter, so the module holds a reference back to it. Each request method hands its argument
 * straight to the module. Each Success or Error method passes its value unchanged to the matching
 * activity method. No state is kept beyond the two references, and nothing is checked or
 * transformed on the way.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.AddContactsPeopleRequest;
import com.demo.lijiang.entity.response.CredentialsInfo;
import com.demo.lijiang.entity.response.FaceResponse;
import com.demo.lijiang.module.ContactsPeopleModule;
import com.demo.lijiang.presenter.iPresenter.IContactsPeoplePresenter;
import com.demo.lijiang.view.activity.ContactsPeopleActivity;

import java.io.File;
import java.util.List;

public class ContactsPeoplePresenter implements IContactsPeoplePresenter{
    /**
     * Target of every Success and Error callback; it is set once, in the constructor.
     */
    private ContactsPeopleActivity activity;
    private ContactsPeopleModule module;
    public ContactsPeoplePresenter(ContactsPeopleActivity activity){
        this.activity=activity;
        // The argument order is activity first, then presenter; some other modules in this package
        // take the presenter first.
        module=new ContactsPeopleModule(activity,this);
    }
    @Override
    public void addContacts(AddContactsPeopleRequest request) {
      module.addContactsPeople(request);
    }

    @Override
    public void addContactsSuccess() {
    activity.addContactsPeopleSuccess();
    }

    @Override
    public void addContactsError(String message) {
        activity.addContactsPeopleError(message);
    }

    @Override
    public void getCredentials(String type) {
    module.getCredentialsInfo(type);
    }

    @Override
    public void getCredentialsSuccess(List<CredentialsInfo> credentialsInfos) {
    activity.getCredentialsSuccess(credentialsInfos);
    }

    @Override
    public void getCredentialsError(String message) {
        activity.getCredentialsError(message);
    }

    /**
     * Calls module.uploadImaface; the module method and this method are spelled differently, so
     * search for both names when renaming.
     */
    @Override
    public void uploadImgface(File file) {
        module.uploadImaface(file);
    }

    @Override
    public void uploadImgfaceSuccess(FaceResponse response) {
        activity.uploadImgfaceSuccess(response);
    }

    @Override
    public void uploadImgfaceError(String message) {
        activity.uploadImgfaceError(message);
    }

    @Override
    public void saveLogo(String url) {
    module.saveLogo(url);
    }

    /**
     * Save-logo results reach the activity under the uploadingLogoUrl names, not the saveLogo
     * names.
     */
    @Override
    public void saveLogoSuccess(String url) {
    activity.uploadingLogoUrlSuccess(url);
    }

    @Override
    public void saveLogoError(String message) {
        activity.uploadingLogoUrlError(message);
    }

    @Override
    public void getGroup(String id) {
        module.getGroup(id);
    }

    @Override
    public void getGroupSuccess(String message) {
    activity.getGroupSuccess(message);
    }

    @Override
    public void getGroupError(String message) {
        activity.getGroupError(message);
    }

    @Override
    public void verification(String url) {
        module.verification(url);
    }

    @Override
    public void verificationSuccess(String message) {
        activity.verificationSuccess(message);
    }

    @Override
    public void verificationError(String message) {
        activity.verificationError(message);
    }
}
