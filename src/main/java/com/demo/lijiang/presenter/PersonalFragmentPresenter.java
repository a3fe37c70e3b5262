/*
 * Backs the personal page fragment with six requests sent to a module: order counts, the app
 * version config for a version number, a download from a path, customer-service info, customer
 * data and unread messages for a user. Each result comes back through a Success or Error method
 * that forwards to the fragment. Both fields are public, so other code can reach the fragment and
 * module through this presenter.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.QueryCustomerResponse;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;
import com.demo.lijiang.entity.response.queryAllOrderCountResponse;
import com.demo.lijiang.module.PersonalFragmentModule;
import com.demo.lijiang.presenter.iPresenter.IPersonalFragmentPresenter;
import com.demo.lijiang.view.fragment.My.PersonalFragment;

public class PersonalFragmentPresenter implements IPersonalFragmentPresenter {

    public PersonalFragment fragment;
    public PersonalFragmentModule module;

    public PersonalFragmentPresenter(PersonalFragment fragment){
        this.fragment = fragment;
        // The module's constructor takes the presenter first and the fragment second.
        module = new PersonalFragmentModule(this,fragment);
    }

    @Override
    public void queryAllOrderCount() {
        module.queryAllOrderCount();
    }

    @Override
    public void queryAllOrderCountSuccess(queryAllOrderCountResponse data) {
        fragment.queryAllOrderCountSuccess(data);
    }

    @Override
    public void queryAllOrderCountError(String msg) {
        fragment.queryAllOrderCountError(msg);
    }

    @Override
    public void findAppVersionConfig(String appVersionNo) {
        // The version number is passed as a string, and any comparison with the installed version
        // is not done here.
        module.findAppVersionConfig(appVersionNo);
    }

    @Override
    public void findAppVersionConfigSuccess(findAppVersionConfigResponse data) {
        fragment.findAppVersionConfigSuccess(data);
    }

    @Override
    public void findAppVersionConfigError(String msg) {
        fragment.findAppVersionConfigError(msg);
    }

    @Override
    public void getdownload(String path) {
        module.getdownload(path);
    }

    @Override
    public void getdownloadSuccess(String data) {
        // Forwards to the fragment's downloadSuccess, dropping the get prefix used by the
        // interface.
        fragment.downloadSuccess(data);
    }

    @Override
    public void getdownloadError(String msg) {
        fragment.downloadError(msg);
    }

    @Override
    public void getCustomServer() {
        module.getCustomServer();
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse response) {
        fragment.getCustomServerSuccess(response);
    }

    @Override
    public void getCustomServerError() {
        // Unlike the other error callbacks in this presenter, this one carries no message.
        fragment.getCustomServerError();
    }

    @Override
    public void queryCustomer() {
        module.queryCustomer();
    }

    @Override
    public void queryCustomerSuccess(QueryCustomerResponse response) {
        fragment.queryCustomerSuccess(response);
    }

    @Override
    public void queryCustomerError(String msg) {
        fragment.queryCustomerError(msg);
    }

    @Override
    public void NoReadMessage(String user_id) {
        module.NoReadMessage(user_id);
    }

    @Override
    public void NoReadMessageSuccess(String data) {
        // The unread result arrives as a raw string and is passed on without being parsed into a
        // number.
        fragment.NoReadMessageSuccess(data);
    }

    @Override
    public void NoReadMessageError(String msg) {
        fragment.NoReadMessageError(msg);
    }
}
