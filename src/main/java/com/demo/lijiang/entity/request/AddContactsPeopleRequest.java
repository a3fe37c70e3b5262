/*
 * Bundles the details of a new frequent contact into one request object, set once through its
 * constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class AddContactsPeopleRequest implements Serializable {

    /**
     * certificateTypeId : 2
     * certificateNo : string
     * frequentContactsName : 账号
     * frequentContactsPhone : string
     * photoUrl : https://www.baidu.com/img/bd_logo1.png?where=super
     * validate : qqqq
     */

    public String certificateTypeId;
    public String certificateNo;
    public String frequentContactsName;
    public String frequentContactsPhone;
    public String photoUrl;
    public String validate;

    /**
     * Stores each argument in its own field in declaration order. All are strings, including the
     * certificate type id, and no check is made, so null or empty values pass through as given.
     */
    public AddContactsPeopleRequest(String certificateTypeId, String certificateNo, String frequentContactsName, String frequentContactsPhone, String photoUrl, String validate) {
        this.certificateTypeId = certificateTypeId;
        this.certificateNo = certificateNo;
        this.frequentContactsName = frequentContactsName;
        this.frequentContactsPhone = frequentContactsPhone;
        this.photoUrl = photoUrl;
        this.validate = validate;
    }

}
