/*
 * Declares two request operations: getLijiangDetailItem, whose callbacks are the
 * getdainzan/getdanzan pair carrying strings, and queryDoc, answered with a queryDocResponse list.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.queryDocResponse;

import java.util.List;

public  interface ILijingDetailsPresent {

    void getLijiangDetailItem(String id);
    void getdainzanSuccess(String data);
    void getdanzanError(String data);

    void queryDoc(String column,String typeId);
    void  queryDocSuccess(List<queryDocResponse> data);
    void  queryDocError(String data);
}
