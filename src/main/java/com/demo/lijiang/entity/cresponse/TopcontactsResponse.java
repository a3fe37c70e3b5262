package com.demo.lijiang.entity.cresponse;

import java.io.Serializable;

/**
 * One saved frequent contact. The ids are numbers here, while AddContactsPeopleRequest sends
 * certificateTypeId as a string.
 */
public class TopcontactsResponse implements Serializable {

    /**
     * businessFrequentContactsId : 252208   常用联系人ID
     * businessOrgId : 256   商家组织id
     * certificateNo : string    证件号码
     * certificateTypeId : 1              证件类型id
     * certificateTypeName : 中国身份证
     * frequentContactsName : string               联系人姓名
     * frequentContactsPhone : string
     * page : 1                               页码
     * photoUrl : string                      联系人头像url
     * pagesize : 8                            每页条数
     */

    public long businessFrequentContactsId;
    public long businessOrgId;
    public String certificateNo;
    public int certificateTypeId;
    public String certificateTypeName;
    public String frequentContactsName;
    public String frequentContactsPhone;
    /**
     * Paging values are echoed on every row.
     */
    public int page;
    public String photoUrl;
    public int pagesize;
}
