/*
 * Relays requests from LijingDetailsActivity to LijingDetailsModule and passes results and error
 * messages straight back to the activity, without changing or checking any value.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.queryDocResponse;
import com.demo.lijiang.module.LijingDetailsModule;
import com.demo.lijiang.presenter.iPresenter.ILijingDetailsPresent;
import com.demo.lijiang.view.activity.LijingDetailsActivity;

import java.util.List;

public class LijingDetailsPresent implements ILijingDetailsPresent {

    private LijingDetailsModule lijingDetailsModule;
    private LijingDetailsActivity lijingDetailsActivity;

    /**
     * The module is given both the activity and this presenter; the activity field is assigned
     * only afterwards.
     */
    public LijingDetailsPresent(LijingDetailsActivity lijingDetailsActivity) {
        lijingDetailsModule = new LijingDetailsModule(lijingDetailsActivity, this);
        this.lijingDetailsActivity = lijingDetailsActivity;
    }

    @Override
    public void getLijiangDetailItem(String id) {
        lijingDetailsModule.getLijiangDetailItem(id);
    }

    /**
     * The spellings getdainzan and getdanzan differ from each other. Each must match the interface
     * method it implements and the activity method it calls, so a rename needs changes in all
     * three places.
     */
    @Override
    public void getdainzanSuccess(String dianzan) {
        lijingDetailsActivity.getdainzanSuccess(dianzan);
    }

    @Override
    public void getdanzanError(String error) {
        lijingDetailsActivity.getdanzanError(error);
    }

    @Override
    public void queryDoc(String itenareId, String type) {
        lijingDetailsModule.queryDoc(itenareId, type);
    }

    /**
     * The document list is passed on as received, including when it is empty or null.
     */
    @Override
    public void queryDocSuccess(List<queryDocResponse> list) {
        lijingDetailsActivity.queryDocSuccess(list);
    }

    @Override
    public void queryDocError(String error) {
        lijingDetailsActivity.queryDocError(error);
    }

}
