/*
 * Declares one call that fetches a user's details by user id and business org, then delivers a
 * UserDetailedResponse or an error string.
 */
package com.demo.lijiang.cpresenter.ICPresenter;

import com.demo.lijiang.entity.cresponse.UserDetailedResponse;

//-----------------------------------------------------------------
//------------------     个人联系人     ---------------------------
//-----------------------------------------------------------------

public interface IUserDetailedPresenter {

    //  联系人详细信息
    void userdetailed(String userId, String businessOrg);

    void UserDetailedSuccess(UserDetailedResponse response);

    void UserDetailedError(String s);
}
