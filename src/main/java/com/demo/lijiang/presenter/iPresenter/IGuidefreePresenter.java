/*
 * Declares a parameterless getGuidefree request. On success it receives a GuidefreeResponse list;
 * on error, a message.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.GuidefreeResponse;

import java.util.List;

public interface IGuidefreePresenter {

    void getGuidefreeSuccess(List<GuidefreeResponse> gr);

    void getGuidefreeError(String msg);

    void getGuidefree();

}
