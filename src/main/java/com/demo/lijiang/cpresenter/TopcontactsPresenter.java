/*
 * Manages the contact list activity. Topcontacts loads a user's contacts, and deleteContact
 * removes one by its userbusinessid. Requests go straight to the module, and each result or error
 * is passed on to the activity.
 */
package com.demo.lijiang.cpresenter;

import com.demo.lijiang.cmodule.TopcontactsModule;
import com.demo.lijiang.cpresenter.ICPresenter.ITopcontactsPresenter;
import com.demo.lijiang.entity.cresponse.TopcontactsResponse;
import com.demo.lijiang.view.company.cactivity.TopcontactsActivity;

import java.util.List;

public class TopcontactsPresenter implements ITopcontactsPresenter  {

    TopcontactsModule module;
    TopcontactsActivity activity;

    public TopcontactsPresenter(TopcontactsActivity activity) {
        this.activity =activity;
        module = new TopcontactsModule(this,activity);
    }

    @Override
    public void Topcontacts(String userId) {
        module.Topcontacts(userId);
    }

    @Override
    public void TopcontactsSuccess(List<TopcontactsResponse> result) {
        activity.TopcontactsSuccess(result);
    }

    @Override
    public void TopcontactsError(String error) {
        activity.TopcontactsError(error);
    }

    @Override
    public void deleteContact(String userbusinessid) {
        module.deleteContact(userbusinessid);
    }

    /**
     * The interface spells this callback delectContact, while the activity method is
     * deleteContactSuccess. The success path carries no data, only the signal.
     */
    @Override
    public void delectContactSuccess() {
        activity.deleteContactSuccess();
    }

    @Override
    public void delectContactError(String result) {
        activity.deleteContactError(result);
    }

}
