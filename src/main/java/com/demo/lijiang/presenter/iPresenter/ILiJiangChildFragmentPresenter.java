/*
 * Declares a fetch keyed by a type-id string, answered with an IntoLijiangItemResponse list or an
 * error message.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.IntoLijiangItemResponse;

import java.util.List;

public interface ILiJiangChildFragmentPresenter {
    void getIntoLijiangItem(String typeId);
    void getIntoLijiangItemSuccess(List<IntoLijiangItemResponse> data);
    void getIntoLijiangItemError(String msg);
}
