/*
 * Contact callbacks: listing yields a List of ContactsPersonInfo, deletion reports no data, and an
 * order check returns a String. All failures carry String messages.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.ContactsPersonInfo;

import java.util.List;

public interface INewContactsActivity {
    void getContactsSuccess(List<ContactsPersonInfo> contactsPersonInfoList);
    void getContactsError(String meg);

    void deleteContactSuccess();
    void deleteContactError(String meg);

    void ischeckorderSuccess(String sting);
    void ischeckorderError(String meg);
}
