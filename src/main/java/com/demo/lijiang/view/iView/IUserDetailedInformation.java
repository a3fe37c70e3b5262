/*
 * Declares a success callback carrying UserDetailedResponse from the cresponse package and an
 * error callback.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.cresponse.UserDetailedResponse;

public interface IUserDetailedInformation {
    void UserDetailedSuccess(UserDetailedResponse response);
    void UserDetailedError(String error);
}
