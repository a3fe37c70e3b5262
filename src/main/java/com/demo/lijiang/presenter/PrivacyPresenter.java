/*
 * Fetches a list of documents for the privacy screen through a module and passes the list or an
 * error message to the activity. The method names keep the leading capital letters declared by the
 * interface.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.DocumentResponse;
import com.demo.lijiang.module.PrivacyModule;
import com.demo.lijiang.presenter.iPresenter.IPrivacyPresenter;
import com.demo.lijiang.view.activity.PrivacyActivity;

import java.util.List;

public class PrivacyPresenter implements IPrivacyPresenter {

    PrivacyModule module;
    PrivacyActivity activity;
    public PrivacyPresenter(PrivacyActivity activity){
        this.activity = activity;
        module = new PrivacyModule(activity,this);
    }
    @Override
    public void Document() {
        // Takes no arguments, so this presenter does not choose which documents are fetched.
        module.Document();
    }

    @Override
    public void DocumentSuccess(List<DocumentResponse> data) {
        activity.DocumentSuccess(data);
    }

    @Override
    public void DocumentError(String msg) {
        activity.DocumentError(msg);
    }
}
