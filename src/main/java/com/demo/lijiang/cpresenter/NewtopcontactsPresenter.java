/*
 * Backs the new-contact activity. PersonalData loads a list of PersonalDataResponse entries for
 * the screen, and addBusiness submits a new contact for a user. Requests go to the module
 * unchanged, and results or error text are forwarded to the activity.
 */
package com.demo.lijiang.cpresenter;

import com.demo.lijiang.cmodule.NewtopcontactsModule;
import com.demo.lijiang.cpresenter.ICPresenter.INewtopcontactsPresenter;
import com.demo.lijiang.entity.cresponse.PersonalDataResponse;
import com.demo.lijiang.view.company.cactivity.NewtopcontactsActivity;

import java.util.List;

public class NewtopcontactsPresenter implements INewtopcontactsPresenter {

    NewtopcontactsModule module;
    NewtopcontactsActivity activity;

    public NewtopcontactsPresenter(NewtopcontactsActivity  activity) {
        this.activity = activity;
        module = new NewtopcontactsModule(this,activity);
    }

    /**
     * Takes no arguments, so this call supplies nothing that selects which data is loaded.
     */
    @Override
    public void PersonalData() {
        module.PersonalData();
    }

    @Override
    public void PersonalDataSuccess(List<PersonalDataResponse> result) {
        activity.PersonalDataSuccess(result);
    }

    @Override
    public void PersonalDataError(String error) {
        activity.PersonalDataError(error);
    }

    /**
     * The argument order differs from the edit flow: userId comes first here and titleId last.
     */
    @Override
    public void addBusiness(String userId, String name, String phone, String email, String titleId) {
        module.addBusiness(userId,name,phone,email,titleId);
    }

    @Override
    public void addBusinessSuccess(String result) {
        activity.addBusinessSuccess(result);
    }

    @Override
    public void addBusinessError(String error) {
        activity.addBusinessError(error);
    }


}
