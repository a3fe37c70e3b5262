/*
 * Carries a phone number with a time stamp, a sign, a type and a validate string for a code
 * request.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class GetCheckCodeRequest implements Serializable {

    /**
     * dateTime : string
     * phoneNo : 55
     * sign : 33
     * type : 11
     * validate : 11
     */

    public String dateTime;
    public String phoneNo;
    public String sign;
    public String type;
    public String validate;

    /**
     * Argument order is phone, validate, dateTime, sign, then type, which differs from the field
     * order.
     */
    public GetCheckCodeRequest(String phoneNo, String validate, String dateTime, String sign, String type) {
        this.phoneNo = phoneNo;
        this.dateTime = dateTime;
        this.sign = sign;
        this.type = type;
        this.validate = validate;
    }

}
