/*
 * Callbacks for adding a contact and its related steps. Credential types arrive as a List and a
 * face upload as a FaceResponse. Verification, logo URL and group results arrive as plain Strings.
 * Every success has its own failure method carrying a String message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.CredentialsInfo;
import com.demo.lijiang.entity.response.FaceResponse;

import java.util.List;

public interface IContactsPeopleActivity {
    void addContactsPeopleSuccess();
    void addContactsPeopleError(String meg);
    void getCredentialsSuccess(List<CredentialsInfo> credentialsInfoList);
    void getCredentialsError(String meg);
    void uploadImgfaceSuccess(FaceResponse faceResponse);
    void uploadImgfaceError(String meg);
    void verificationSuccess(String meg);
    void verificationError(String error);
    void uploadingLogoUrlSuccess(String url);
    void uploadingLogoUrlError(String meg);
    void getGroupSuccess(String message);

    void getGroupError(String msg);
}
