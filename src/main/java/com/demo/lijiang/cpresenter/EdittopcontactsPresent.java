/*
 * Sends an edited contact's fields to the module through updateBusiness and relays the resulting
 * string or error text back to the edit activity.
 */
package com.demo.lijiang.cpresenter;

import com.demo.lijiang.cmodule.EdittopcontactsModule;
import com.demo.lijiang.cpresenter.ICPresenter.IIEdittopcontactsPresent;
import com.demo.lijiang.view.company.cactivity.EdittopcontactsActivity;

public class EdittopcontactsPresent implements IIEdittopcontactsPresent {

    EdittopcontactsModule module;
    EdittopcontactsActivity activity;

    public EdittopcontactsPresent(EdittopcontactsActivity  activity) {
        this.activity =activity;
        module = new EdittopcontactsModule(this,activity);
    }

    /**
     * The seven strings reach the module in the order they arrive, so callers must keep the order
     * name, phone, email, identity, titleId, identityCard, userId.
     */
    @Override
    public void updateBusiness(String name, String phone, String email, String identity, String titleId, String
                               identityCard, String userId) {
        module.updateBusiness(name,phone,email,identity,titleId,identityCard,userId);
    }

    @Override
    public void updateBusinessSuccess(String result) {
        activity.updateBusinessSuccess(result);
    }

    @Override
    public void updateBusinessError(String error) {
        activity.updateBusinessError(error);
    }
}
