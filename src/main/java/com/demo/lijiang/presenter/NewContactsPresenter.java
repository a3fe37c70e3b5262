/*
 * Links the contacts activity with a module for three jobs: loading contacts of a given type,
 * deleting one contact by id, and checking a batch order. Each request goes straight to the
 * module, and each Success or Error callback goes straight to the activity. Apart from the two
 * references set in the constructor, no state is kept between calls.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ContactsPersonInfo;
import com.demo.lijiang.module.NewContactsModule;
import com.demo.lijiang.presenter.iPresenter.INewContactsPresenter;
import com.demo.lijiang.view.activity.NewContactsActivity;

import java.util.List;

public class NewContactsPresenter implements INewContactsPresenter {

    private NewContactsActivity newContactsActivity ;
    private NewContactsModule newContactsModule ;

    public NewContactsPresenter(NewContactsActivity newContactsActivity){
        this.newContactsActivity = newContactsActivity;
        newContactsModule = new NewContactsModule(newContactsActivity,this);
    }

    @Override
    public void getContacts(String accessToken, String type) {
        newContactsModule.getContacts(accessToken, type);
    }

    @Override
    public void getContactsSuccess(List<ContactsPersonInfo> list) {
        newContactsActivity.getContactsSuccess(list);
    }

    @Override
    public void getContactsError(String msg) {
        newContactsActivity.getContactsError(msg);
    }

    @Override
    public void deleteContact(String id) {
        // The interface name deleteContact maps onto the module's delectContact, so callers use
        // the interface name.
        newContactsModule.delectContact(id);
    }

    @Override
    public void delectContactSuccess() {
        // The delect spelling of this callback comes from the interface, but it forwards to the
        // activity's deleteContactSuccess.
        newContactsActivity.deleteContactSuccess();
    }

    @Override
    public void delectContactError(String msg) {
        newContactsActivity.deleteContactError(msg);
    }

    @Override
    public void getcheckorder(String batch_order_id) {
        newContactsModule.getcheckorder(batch_order_id);
    }

    @Override
    public void ischeckorderSuccess(String appResponse) {
        // The response string is passed through as is; the presenter does not interpret it.
        newContactsActivity.ischeckorderSuccess(appResponse);
    }

    @Override
    public void ischeckorderError(String msg) {
        newContactsActivity.ischeckorderError(msg);
    }
}
