/*
 * Bundles a new contact's fields; it matches EdittopcontactsRequest minus
 * businessFrequentContactsId.
 */
package com.demo.lijiang.entity.crequest;

import java.io.Serializable;

// 新增联系人
public class NewtopcontactsRequest implements Serializable {
    public String businessOrgId;          //       就是我返回的businessOrgId 公司注册ID
    public String certificateTypeId;     //       证件类型 Id 必传
    public String certificateNo;          //      证件号码 必传
    public String frequentContactsName;   //       终端姓名
    public String frequentContactsPhone;         //  联系方式
    public String photoUrl;             //      (联系人照片 万一是修改个用户的头像 可以传空)

    /**
     * Takes photoUrl as a sixth argument that INewtopcontactsPresenter.addBusiness does not have.
     * A caller building this from those five values must supply the photo from elsewhere. Every
     * value is stored as given.
     */
    public NewtopcontactsRequest(String businessOrgId, String certificateTypeId,
                                 String certificateNo, String frequentContactsName,
                                 String frequentContactsPhone, String photoUrl) {
        this.businessOrgId = businessOrgId;
        this.certificateTypeId = certificateTypeId;
        this.certificateNo = certificateNo;
        this.frequentContactsName = frequentContactsName;
        this.frequentContactsPhone = frequentContactsPhone;
        this.photoUrl = photoUrl;
    }
}
