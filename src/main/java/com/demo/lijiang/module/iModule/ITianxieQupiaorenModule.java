/*
 * Contact lookup, contact deletion, verification-code matching and customer-service requests, all
 * returning void.
 */
package com.demo.lijiang.module.iModule;

public interface ITianxieQupiaorenModule {
    void getContacts(String userId, String token);
    //删除联系人信息
    void delectContact(String contactsId);

    //匹配核销码
    void getcheckorder(String verification_code);
    //客服
    void getCustomServer();
}
