/*
 * Declares a document fetch with no parameters, answered with a DocumentResponse list or a
 * message.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.DocumentResponse;

import java.util.List;

public interface IPrivacyPresenter {

    void Document();
    void DocumentSuccess(List<DocumentResponse> data);
    void DocumentError(String msg);
}
