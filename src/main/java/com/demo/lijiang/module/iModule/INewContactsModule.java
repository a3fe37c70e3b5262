/*
 * Declares checking an order, fetching contacts by loginId and token, and deleting a contact by a
 * string id.
 */
package com.demo.lijiang.module.iModule;

/**
 * 订单页的interface
 */
public interface INewContactsModule {
    //查看订单详情
    void getcheckorder(String orderId);

    void getContacts(String loginId, String token);

    void delectContact(String orderId);
}
