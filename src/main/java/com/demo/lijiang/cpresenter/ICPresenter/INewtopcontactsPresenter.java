/*
 * Declares a contact-list load that takes no arguments and an add-contact call, each with success
 * and error callbacks. The final modifiers on addBusiness parameters have no effect on an
 * interface signature, so implementations may drop them.
 */
package com.demo.lijiang.cpresenter.ICPresenter;

import com.demo.lijiang.entity.cresponse.PersonalDataResponse;

import java.util.List;

//-----------------------------------------------------------------
//------------------     个人联系人     ---------------------------
//-----------------------------------------------------------------

public interface INewtopcontactsPresenter {

    void PersonalData();

    /**
     * The loaded contacts arrive only here, as a list, since PersonalData itself returns void.
     */
    void PersonalDataSuccess(List<PersonalDataResponse> data);

    void PersonalDataError(String s);

    //  新增联系人
    void addBusiness(final String businessOrgId,
                     final String certificateTypeId,
                     final String certificateNo,
                     final String frequentContactsName,
                     final String frequentContactsPhone);

    void addBusinessSuccess(String str);

    void addBusinessError(String s);

}
