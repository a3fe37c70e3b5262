/*
 * Declares the calls behind adding a frequent contact: loading credential types, sending a phone
 * verification, saving the contact request, uploading an image File and saving a logo by id.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.AddContactsPeopleRequest;

import java.io.File;

public interface IContactsPeopleModule {

    //查询证件类型
    void getCredentialsInfo(String orderId);

    /**
     * @param phone 手机号码
     */
    void verification(String phone);

    /**
     * 保存新增的常用联系人
     */
    void addContactsPeople(AddContactsPeopleRequest userRequest);

    //上传图片
    void uploadImaface(File file);

    void saveLogo(String id);
    
    //获取客服电话号码
    void getGroup(String groupId);
}
