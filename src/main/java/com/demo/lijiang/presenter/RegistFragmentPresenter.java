/*
 * Sits between the registration fragment and RegistFragmentModule: request methods pass their
 * arguments straight to the module, and the Success and Error methods pass results back to the
 * fragment. Five request kinds share this shape: check code, registration, group, verification and
 * document. The presenter creates the module and hands it both the fragment and itself. Check-code
 * success is the only result handled here instead of in the fragment, by showing a toast.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.request.RegistRequest;
import com.demo.lijiang.entity.response.DocumentResponse;
import com.demo.lijiang.module.RegistFragmentModule;
import com.demo.lijiang.presenter.iPresenter.IRegistFragmentPresenter;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.fragment.My.RegistFragment;

import java.util.List;

public class RegistFragmentPresenter implements IRegistFragmentPresenter {
    RegistFragmentModule module;
    RegistFragment fragment;

    public RegistFragmentPresenter(RegistFragment fragment) {
        this.fragment = fragment;
        // The module receives the fragment and this presenter; created once here, it serves every
        // request made through this presenter.
        module = new RegistFragmentModule(fragment, this);
    }

    @Override
    public void getCheckCode(String phone, String fontMode) {
        module.getCheckCode(phone, fontMode);

    }

    @Override
    public void getCheckCodeSuccess() {
        // The toast needs a Context, taken from the fragment's host activity; getActivity()
        // returns null while the fragment is detached, so this expects the fragment to be attached
        // when it runs.
        ToastUtil.shortToast(fragment.getActivity(), "获取动态码成功");
    }

    @Override
    public void getCheckError(String error) {
        fragment.getCheckCodeError(error);
    }

    @Override
    public void regist(RegistRequest registRequest) {
        module.regist(registRequest);
    }

    @Override
    public void registSuccess() {
        fragment.registorSuccess();
    }

    @Override
    public void registError(String error) {
        fragment.registorError(error);
    }

    @Override
    public void getGroup(String ticket) {
        module.getGroup(ticket);
    }

    @Override
    public void getGroupSuccess(String response) {
        fragment.getGroupSuccess(response);
    }

    @Override
    public void getGroupError(String error) {
        fragment.getGroupError(error);
    }

    @Override
    public void verification(String group_id) {
        module.verification(group_id);
    }

    @Override
    public void verificationSuccess(String response) {
        fragment.verificationSuccess(response);
    }

    @Override
    public void verificationError(String error) {
        fragment.verificationError(error);
    }

    @Override
    public void Document() {
        module.Document();
    }

    @Override
    public void DocumentSuccess(List<DocumentResponse> list) {
        fragment.DocumentSuccess(list);
    }

    @Override
    public void DocumentError(String error) {
        fragment.DocumentError(error);
    }
}
