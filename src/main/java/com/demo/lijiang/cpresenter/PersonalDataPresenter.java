/*
 * Supports the personal data activity with three independent flows: loading the
 * PersonalDataResponse list, loading one user's details by userId and checkUserId, and saving
 * changes as an UpdateUserRequest. Each request goes to the module untouched, and each outcome
 * goes back to this activity.
 */
package com.demo.lijiang.cpresenter;

import com.demo.lijiang.cmodule.PersonalDataModule;
import com.demo.lijiang.cpresenter.ICPresenter.IPersonalDataPresenter;
import com.demo.lijiang.entity.crequest.UpdateUserRequest;
import com.demo.lijiang.entity.cresponse.PersonalDataResponse;
import com.demo.lijiang.entity.cresponse.UserDetailedResponse;
import com.demo.lijiang.view.company.cactivity.PersonalDataActivity;

import java.util.List;

public class PersonalDataPresenter implements IPersonalDataPresenter {

    PersonalDataModule module;
    PersonalDataActivity activity;

    /**
     * The activity is stored before the module is created, so a callback during module
     * construction reaches a field that is already set.
     */
    public PersonalDataPresenter(PersonalDataActivity activity) {
        this.activity = activity;
        module = new PersonalDataModule(this,activity);
    }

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

    @Override
    public void userdetailed(String userId, String checkUserId) {
        module.userdetailed(userId,checkUserId);
    }

    /**
     * Method names change case here: the request is userdetailed, while its callbacks start with
     * UserDetailed.
     */
    @Override
    public void UserDetailedSuccess(UserDetailedResponse result) {
        activity.UserDetailedSuccess(result);
    }

    @Override
    public void UserDetailedError(String error) {
        activity.UserDetailedError(error);
    }

    @Override
    public void updateUser(UpdateUserRequest request) {
        module.updateUser(request);
    }


    @Override
    public void updateUserSuccess(String response) {
        activity.updateUserSuccess(response);
    }

    @Override
    public void updateUserError(String error) {
        activity.updateUserError(error);
    }

}
