/*
 * Holds the same eight contact string fields as ContactsPersonInfo and adds a getter and setter
 * for each. The fields stay public, so direct access and the accessors read and write the same
 * storage. Each setter stores its argument with no checks, so null or empty values pass through
 * unchanged.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public  class ContactsPersonInfoss implements Serializable{

    public String certificateNo;

    public String certificateTypeId;

    public String certificateTypeName;

    public String frequentContactsName;

    public String frequentContactsPhone;

    public String individualFrequentContactsId;

    public String photoUrl;

    public String userId;

    /**
     * The accessors follow no field order; each of the eight fields has exactly one getter and one
     * setter.
     */
    public String getCertificateTypeId() {
        return certificateTypeId;
    }

    public void setCertificateTypeId(String certificateTypeId) {
        this.certificateTypeId = certificateTypeId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getFrequentContactsPhone() {
        return frequentContactsPhone;
    }

    public void setFrequentContactsPhone(String frequentContactsPhone) {
        this.frequentContactsPhone = frequentContactsPhone;
    }

    public String getFrequentContactsName() {
        return frequentContactsName;
    }

    public void setFrequentContactsName(String frequentContactsName) {
        this.frequentContactsName = frequentContactsName;
    }

    public String getIndividualFrequentContactsId() {
        return individualFrequentContactsId;
    }

    public void setIndividualFrequentContactsId(String individualFrequentContactsId) {
        this.individualFrequentContactsId = individualFrequentContactsId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * userId is a string here, unlike the long userId in AddTravelsResponse.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getCertificateTypeName() {
        return certificateTypeName;
    }

    public void setCertificateTypeName(String certificateTypeName) {
        this.certificateTypeName = certificateTypeName;
    }
}
