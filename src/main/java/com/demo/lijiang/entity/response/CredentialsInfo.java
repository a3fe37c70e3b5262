package com.demo.lijiang.entity.response;

import com.demo.lijiang.entity.cresponse.PersonalDataResponse;

/**
 * 证件类型 (getCertificateType). The entry has the same fields as the company's
 * PersonalDataResponse, with certificateTypeId as a String; this adds the getters the tourist
 * screens read.
 */
public class CredentialsInfo extends PersonalDataResponse {

    /**
     * These getters read fields inherited from PersonalDataResponse, so those fields must stay
     * visible to this subclass.
     */
    public String getCertificateTypeId() {
        return certificateTypeId;
    }

    public String getCertificateTypeName() {
        return certificateTypeName;
    }
}
