/*
 * Three pairs of success and error callbacks: loading a personal data list, updating the user, and
 * fetching user details; each error gets a string.
 */
package com.demo.lijiang.view.ciView;

import com.demo.lijiang.entity.cresponse.PersonalDataResponse;
import com.demo.lijiang.entity.cresponse.UserDetailedResponse;

import java.util.List;

public interface IPersonalDataActivity {

    void PersonalDataSuccess(List<PersonalDataResponse> personalDataList);
    void PersonalDataError(String error);


    void updateUserSuccess(String response);

    void updateUserError(String message);


    void UserDetailedSuccess(UserDetailedResponse userDetailedResponse);
    void UserDetailedError(String error);

}
