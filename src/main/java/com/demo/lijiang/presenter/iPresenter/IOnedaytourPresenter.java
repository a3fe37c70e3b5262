/*
 * Declares a route query that adds a drivertype string to the typeId, page and size parameters of
 * ILijiangPresenter.thematicroute.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ThematicroutesResponse;

import java.util.List;

public interface IOnedaytourPresenter {
    void thematicroute(String typeId, String page, String size, String drivertype);
    void ThematicroutesSuccess(List<ThematicroutesResponse> data);
    void ThematicroutesError(String msg);
}
