/*
 * Holds one frequent contact as eight public string fields, matching ContactlistResponse field for
 * field, with no accessors.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public  class ContactsPersonInfo implements Serializable{

    public String certificateNo;

    public String certificateTypeId;

    public String certificateTypeName;

    public String frequentContactsName;

    public String frequentContactsPhone;

    public String individualFrequentContactsId;

    public String photoUrl;

    public String userId;

}
