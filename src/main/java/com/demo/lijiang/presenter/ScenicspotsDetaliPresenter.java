/*
 * Backs the ScenicspotsDetali screen with three request pairs sent to ScenicspotsDetaliModule:
 * product details for a spot and shop by page, an unpaid-order lookup, and forwardCollection. Each
 * request method passes its arguments unchanged, and each Success or Error method passes the
 * result to the activity unchanged. Product details arrive as a typed list, while the other two
 * return raw strings the activity must interpret.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.module.ScenicspotsDetaliModule;
import com.demo.lijiang.presenter.iPresenter.IScenicspotsDetaliPresenter;
import com.demo.lijiang.view.activity.ScenicspotsDetali;

import java.util.List;

public class ScenicspotsDetaliPresenter implements IScenicspotsDetaliPresenter {
    ScenicspotsDetaliModule module;
    ScenicspotsDetali activity;

    public ScenicspotsDetaliPresenter(ScenicspotsDetali activity) {
        // The module is constructed before this.activity is set; the constructor itself reads
        // neither field.
        module = new ScenicspotsDetaliModule(activity, this);
        this.activity = activity;
    }

    @Override
    public void Productdetails(String user_id, String token, String spot_id, String shop_id, String page) {
        module.Productdetails(user_id, token, spot_id, shop_id, page);
    }

    @Override
    public void ProductdetailsSuccess(List<ProductDetailsResponses> responses) {
        activity.ProductdetailsSuccess(responses);
    }

    @Override
    public void ProductdetailsError(String error) {
        activity.ProductdetailsError(error);
    }

    @Override
    public void queryUnpaidOrder(String user_id, String token) {
        module.queryUnpaidOrder(user_id, token);
    }

    @Override
    public void queryUnpaidOrderSuccess(String response) {
        activity.queryUnpaidOrderSuccess(response);
    }

    @Override
    public void queryUnpaidOrderError(String error) {
        activity.queryUnpaidOrderError(error);
    }

    @Override
    public void forwardCollection(String user_id, String token, String spid, String name, String url_img, String price, String remark) {
        // Same seven-string signature and argument order as the route details presenter's
        // forwardCollection.
        module.forwardCollection(user_id, token, spid, name, url_img, price, remark);
    }

    @Override
    public void forwardCollectionSuccess(String response) {
        activity.forwardCollectionSuccess(response);
    }

    @Override
    public void forwardCollectionError(String error) {
        activity.forwardCollectionError(error);
    }
}
