/*
 * Declares one request that sends an equipment id and four measurement strings, answered with a
 * SportInfoResponse or a message.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;

public interface IMapFragmentPresenter  {

    void SportInfo(String equipmentId,String height,String headCircumference,String chesCircumference,String crotchCircumference);
    void SportInfoSuccess(SportInfoResponse data);
    void SportInfoError(String msg);
}
