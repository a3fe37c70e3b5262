/*
 * Declares the calls behind editing a frequent contact: phone verification, credential types,
 * saving the edited request, image upload, saving a logo by id and a group lookup.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.EditContactRequest;

import java.io.File;

/**
 * 编辑常用联系人的interface
 */
public interface IEditContactModule {
    /**
     * @param phone 手机号码
     */
    void verification(String phone);

    void getCredentialsInfo(String orderId);

    //编辑常用联系人保存的方法
    void editContact(EditContactRequest userRequest);

    //上传图片
    void uploadIma(File file);


    void saveLogo(String id);
    
    void getGroup(String groupId);
}
