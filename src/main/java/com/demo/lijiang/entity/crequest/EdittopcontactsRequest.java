/*
 * Bundles the seven fields of a contact edit in the same order as
 * IIEdittopcontactsPresent.updateBusiness, except that the last parameter there is named
 * userphoto.
 */
package com.demo.lijiang.entity.crequest;

import java.io.Serializable;

// 编辑联系人
public class EdittopcontactsRequest implements Serializable {
    public String businessOrgId;          //       就是我返回的businessOrgId 公司注册ID
    public String certificateTypeId;     //       证件类型 Id 必传
    public String certificateNo;          //      证件号码 必传
    public String frequentContactsName;   //       终端姓名
    public String frequentContactsPhone;         //  联系方式
    /**
     * Identifies which existing contact is edited; it is the only field that NewtopcontactsRequest
     * lacks.
     */
    public String businessFrequentContactsId;
    public String photoUrl;             //      (联系人照片 万一是修改个用户的头像 可以传空)

    /**
     * Copies each argument to the field of the same name without checks, so null or empty values
     * pass through unchanged.
     */
    public EdittopcontactsRequest(String businessOrgId,
                                  String certificateTypeId,
                                  String certificateNo,
                                  String frequentContactsName,
                                  String frequentContactsPhone,
                                  String businessFrequentContactsId,
                                  String photoUrl) {
        this.businessOrgId = businessOrgId;
        this.certificateTypeId = certificateTypeId;
        this.certificateNo = certificateNo;
        this.frequentContactsName = frequentContactsName;
        this.frequentContactsPhone = frequentContactsPhone;
        this.businessFrequentContactsId = businessFrequentContactsId;
        this.photoUrl = photoUrl;
    }
}
