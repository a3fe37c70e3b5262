/*
 * Declares callbacks for a document request: success delivers a list of DocumentResponse entries,
 * error a message string.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.DocumentResponse;

import java.util.List;

public interface IPrivacyActivity {
    void DocumentSuccess(List<DocumentResponse> response);
    void DocumentError(String error);
}
