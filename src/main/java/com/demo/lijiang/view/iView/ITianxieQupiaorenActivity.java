/*
 * Declares success/error pairs for loading contacts as ContactlistResponse entries, deleting a
 * contact, customer-service info and an order check; getCustomServerError takes no argument.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;

import java.util.List;

public interface ITianxieQupiaorenActivity {
    void getContactsSuccess(List<ContactlistResponse> response);
    void getContactsError(String error);
    void deleteContactSuccess();
    void deleteContactError(String error);
    void getCustomServerSuccess(CustomerServerInfoResponse response);
    void getCustomServerError();
    void ischeckorderSuccess(String response);
    void ischeckorderError(String error);
}
