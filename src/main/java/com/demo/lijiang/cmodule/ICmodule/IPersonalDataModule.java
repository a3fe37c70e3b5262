/*
 * PersonalDataModule implements these three calls, passing each result to its presenter.
 */
package com.demo.lijiang.cmodule.ICmodule;

import com.demo.lijiang.entity.crequest.UpdateUserRequest;

//个人资料接口
public interface IPersonalDataModule {
    void PersonalData();
    void userdetailed(String id, String userSource);
    void updateUser(UpdateUserRequest updateUserRequest);
}
