/*
 * Gathers one edited frequent contact for a request body: each setter only stores its argument,
 * there is no constructor taking values and no getter, so every field starts null and is read only
 * when the object is serialized.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

/**
 * 编辑常用联系人 (editContactsInfo): the fields of AddContactsPeopleRequest plus the id of the
 * contact being edited.
 */
public class EditContactRequest implements Serializable {

    /**
     * Selects which stored contact the edit applies to; every other field carries the value to
     * write.
     */
    private String individualFrequentContactsId;
    private String certificateTypeId;
    /**
     * The certificate number is a String, so leading zeros and letters survive unchanged.
     */
    private String certificateNo;
    private String frequentContactsName;
    private String frequentContactsPhone;
    private String photoUrl;
    private String validate;

    public void setIndividualFrequentContactsId(String individualFrequentContactsId) {
        this.individualFrequentContactsId = individualFrequentContactsId;
    }

    public void setCertificateTypeId(String certificateTypeId) {
        this.certificateTypeId = certificateTypeId;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setFrequentContactsName(String frequentContactsName) {
        this.frequentContactsName = frequentContactsName;
    }

    public void setFrequentContactsPhone(String frequentContactsPhone) {
        this.frequentContactsPhone = frequentContactsPhone;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
