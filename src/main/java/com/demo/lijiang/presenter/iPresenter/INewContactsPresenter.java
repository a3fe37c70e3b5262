/*
 * Declares contact listing, contact deletion and an order check, each with success and error
 * callbacks. The deletion and check groups share names and signatures with ILineordersPresenter.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ContactsPersonInfo;

import java.util.List;

public interface INewContactsPresenter {
    void getContacts(String status,String type);
    void getContactsSuccess(List<ContactsPersonInfo> data);
    void getContactsError(String msg);
    void deleteContact(String id);
    void delectContactSuccess();
    void delectContactError(String msg);

    void getcheckorder(String id);
    void ischeckorderSuccess(String data);
    void ischeckorderError(String msg);
}
