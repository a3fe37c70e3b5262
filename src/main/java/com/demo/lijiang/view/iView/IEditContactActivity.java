/*
 * Callbacks for editing a contact. They cover the edit itself, credential types as a List,
 * verification, a logo URL, image upload as a String array and a group query. Each success has a
 * matching failure that carries a String message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CredentialsInfo;

import java.util.List;

public interface IEditContactActivity {
    void editContactSuccess();
    void editContactError(String meg);
    void getCredentialsSuccess(List<CredentialsInfo> credentialsInfoList);
    void getCredentialsError(String meg);
    void verificationSuccess(String meg);
    void verificationError(String error);
    void uploadingLogoUrlSuccess(String url);
    void uploadingLogoUrlError(String meg);
    void uploadingImgSuccess(String[] imgs);
    void uploadingImgError(String meg);
    void getGroupSuccess(String message);

    void getGroupError(String msg);
}
