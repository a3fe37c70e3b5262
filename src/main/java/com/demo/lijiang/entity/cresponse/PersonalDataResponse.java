package com.demo.lijiang.entity.cresponse;

import java.io.Serializable;

/**
 * One certificate type entry. Ids, numbers and flags stay as strings; only page and pagesize are
 * ints.
 */
public class PersonalDataResponse implements Serializable {

    /**
     * certificateTypeId : 7
     * certificateTypeName : 台湾身份证
     * certificateTypeNo : 101
     * displayPosition : PRODUCT
     * flag : Y
     * page : 1
     * pagesize : 5
     * systemDefaultFlag : Y
     */


    public String certificateTypeId;
    public String certificateTypeName;
    public String certificateTypeNo;
    /**
     * Sample value PRODUCT; CredentialsInfoRequest sends values such as CONTACT in a field of the
     * same name.
     */
    public String displayPosition;
    public String flag;
    public int page;
    public int pagesize;
    public String systemDefaultFlag;
}
