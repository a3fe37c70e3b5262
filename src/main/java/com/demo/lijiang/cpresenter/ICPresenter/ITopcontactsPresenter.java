/*
 * Declares the company frequent-contacts contract. It can list a business org's contacts and
 * delete one contact by its id, with success and error callbacks for each.
 */
package com.demo.lijiang.cpresenter.ICPresenter;

import com.demo.lijiang.entity.cresponse.TopcontactsResponse;

import java.util.List;

//-----------------------------------------------------------------
//---------------     常用联系人     ------------------------------
//-----------------------------------------------------------------

public interface ITopcontactsPresenter {

    //  公司联系人
    void Topcontacts(String businessOrgId);

    void TopcontactsSuccess(List<TopcontactsResponse> data);

    void TopcontactsError(String s);

    //    删除联系人
    void deleteContact(String businessFrequentContactsId);

    /**
     * Takes no argument, so a successful delete carries no payload.
     */
    void delectContactSuccess();

    void delectContactError(String s);
}
