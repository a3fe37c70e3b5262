/*
 * Declares three personal-contact operations: loading the list, updating a user from an
 * UpdateUserRequest, and fetching one user's details. Each operation is paired with a success and
 * an error callback.
 */
package com.demo.lijiang.cpresenter.ICPresenter;

import com.demo.lijiang.entity.crequest.UpdateUserRequest;
import com.demo.lijiang.entity.cresponse.PersonalDataResponse;
import com.demo.lijiang.entity.cresponse.UserDetailedResponse;

import java.util.List;

//-----------------------------------------------------------------
//------------------     个人联系人     ---------------------------
//-----------------------------------------------------------------

public interface IPersonalDataPresenter {


    void PersonalData();

    void PersonalDataSuccess(List<PersonalDataResponse> data);

    void PersonalDataError(String s);

    //  修改联系人
    void updateUser(UpdateUserRequest request);

    void updateUserSuccess(String s);

    void updateUserError(String s);

    //  联系人详细信息
    void userdetailed(String userId, String businessOrg);

    /**
     * userdetailed and its two callbacks share their signatures with IUserDetailedPresenter, so a
     * single class can implement both interfaces.
     */
    void UserDetailedSuccess(UserDetailedResponse response);

    void UserDetailedError(String s);
}
