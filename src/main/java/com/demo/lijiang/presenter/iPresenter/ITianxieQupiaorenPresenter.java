/*
 * Declares contact deletion, a contact list fetch by scenic id and token, a customer service
 * lookup and a pending order check, each with callbacks.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;

import java.util.List;

public interface ITianxieQupiaorenPresenter {


    void deleteContact(String id);
    void delectContactSuccess();
    void delectContactError(String result);


    void getContacts(String scenicId,String token);
    void getContactsSuccess(List<ContactlistResponse> result);
    void getContactsError(String result);



    void getCustomServer();
    void getCustomServerSuccess(CustomerServerInfoResponse result);
    /**
     * No parameter, so no error detail reaches the implementer.
     */
    void getCustomServerError();


    void getcheckorder(String token);
    void ischeckorderSuccess(String result);
    void ischeckorderError(String result);



}
