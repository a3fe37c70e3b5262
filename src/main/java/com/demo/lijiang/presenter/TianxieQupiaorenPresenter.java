/*
 * Connects a TianxieQupiaorenActivity to a TianxieQupiaorenModule: contact, order-check and
 * customer-service requests go to the module with their arguments unchanged, and results and error
 * messages go back to the activity. The constructor builds the one module with the activity and
 * this presenter, and the two private references are the presenter's only state.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.module.TianxieQupiaorenModule;
import com.demo.lijiang.presenter.iPresenter.ITianxieQupiaorenPresenter;
import com.demo.lijiang.view.activity.TianxieQupiaorenActivity;

import java.util.List;

public class TianxieQupiaorenPresenter implements ITianxieQupiaorenPresenter {

    private TianxieQupiaorenActivity tianxieQupiaorenActivity;
    private TianxieQupiaorenModule tianxieQupiaorenModule;

    /**
     * The activity is assigned before the module is created, because the module is given this
     * presenter while construction is still running.
     */
    public TianxieQupiaorenPresenter(TianxieQupiaorenActivity tianxieQupiaorenActivity) {
        this.tianxieQupiaorenActivity = tianxieQupiaorenActivity;
        tianxieQupiaorenModule = new TianxieQupiaorenModule(tianxieQupiaorenActivity, this);
    }

    /**
     * Unlike Contactlist in SubmissionlinePresenter, this contact request is scoped by two
     * strings, machineCodes then categoryCodes.
     */
    @Override
    public void getContacts(String machineCodes, String categoryCodes) {
        tianxieQupiaorenModule.getContacts(machineCodes, categoryCodes);
    }

    @Override
    public void getContactsSuccess(List<ContactlistResponse> list) {
        tianxieQupiaorenActivity.getContactsSuccess(list);
    }

    @Override
    public void getContactsError(String error) {
        tianxieQupiaorenActivity.getContactsError(error);
    }

    /**
     * Names change on the way: deleteContact calls the module's delectContact, and the
     * delectContact result methods below call the activity's deleteContact methods.
     */
    @Override
    public void deleteContact(String contactId) {
        tianxieQupiaorenModule.delectContact(contactId);
    }

    /**
     * No payload is passed, so the activity gets only a completion signal, not the removed id.
     */
    @Override
    public void delectContactSuccess() {
        tianxieQupiaorenActivity.deleteContactSuccess();
    }

    @Override
    public void delectContactError(String error) {
        tianxieQupiaorenActivity.deleteContactError(error);
    }

    @Override
    public void getcheckorder(String orderId) {
        tianxieQupiaorenModule.getcheckorder(orderId);
    }

    @Override
    public void ischeckorderSuccess(String data) {
        tianxieQupiaorenActivity.ischeckorderSuccess(data);
    }

    @Override
    public void ischeckorderError(String error) {
        tianxieQupiaorenActivity.ischeckorderError(error);
    }

    @Override
    public void getCustomServer() {
        tianxieQupiaorenModule.getCustomServer();
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse infoResponse) {
        tianxieQupiaorenActivity.getCustomServerSuccess(infoResponse);
    }

    /**
     * No error text is passed, so the activity cannot show a reason for the failure.
     */
    @Override
    public void getCustomServerError() {
        tianxieQupiaorenActivity.getCustomServerError();
    }
}
