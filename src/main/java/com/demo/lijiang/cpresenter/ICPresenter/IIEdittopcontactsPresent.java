/*
 * Declares an update of an existing business frequent contact. updateBusiness sends seven string
 * fields, including the contact's own id, and the outcome comes back as a string to one of the two
 * callbacks.
 */
package com.demo.lijiang.cpresenter.ICPresenter;

//-----------------------------------------------------------------
//-----------------------     首页     ----------------------------
//-----------------------------------------------------------------

public interface IIEdittopcontactsPresent {
    //  编辑常用联系人
    void updateBusiness( String businessOrgId,
                         String certificateTypeId,
                         String certificateNo,
                         String frequentContactsName,
                         String frequentContactsPhone,
                         String businessFrequentContactsId,
                         String userphoto);
    void updateBusinessSuccess(String s);

    void updateBusinessError(String s);
}
