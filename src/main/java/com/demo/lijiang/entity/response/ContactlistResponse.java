/*
 * Carries one frequent contact's eight string fields (certificate data, name, phone, photo and
 * owning user id), the same fields as ContactsPersonInfo.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class ContactlistResponse implements Serializable{
    public String certificateNo;

    public String certificateTypeId;

    public String certificateTypeName;

    public String frequentContactsName;

    public String frequentContactsPhone;

    public String individualFrequentContactsId;

    public String photoUrl;

    public String userId;

}
