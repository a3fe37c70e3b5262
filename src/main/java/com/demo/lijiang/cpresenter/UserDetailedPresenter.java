/*
 * Fetches one user's detailed record: userdetailed hands userId and checkUserId to the module, and
 * the UserDetailedResponse or error text is then passed to the user detail activity unchanged.
 */
package com.demo.lijiang.cpresenter;

import com.demo.lijiang.cmodule.UserDetailedModule;
import com.demo.lijiang.cpresenter.ICPresenter.IUserDetailedPresenter;
import com.demo.lijiang.entity.cresponse.UserDetailedResponse;
import com.demo.lijiang.view.company.cactivity.UserDetailedInformation;

public class UserDetailedPresenter implements IUserDetailedPresenter {

    UserDetailedModule module;
    UserDetailedInformation activity;

    /**
     * Sets the activity before building the module, which receives this presenter and the activity
     * together.
     */
    public UserDetailedPresenter(UserDetailedInformation activity) {
        this.activity = activity;
        module = new UserDetailedModule(this,activity);
    }

    @Override
    public void userdetailed(String userId, String checkUserId) {
        module.userdetailed(userId,checkUserId);
    }

    @Override
    public void UserDetailedSuccess(UserDetailedResponse result) {
        activity.UserDetailedSuccess(result);
    }

    @Override
    public void UserDetailedError(String error) {
        activity.UserDetailedError(error);
    }

}
