/*
 * Loads a paged, ordered list of products for a department and shows it on the restaurant
 * activity. getProductFragment packs the department, sort key, page number, page size and name
 * filter into one request and sends it as JSON. The reply or error goes straight to the activity's
 * callbacks, not through the presenter. The presenter is only stored by the constructor.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.ProductFragmentRequest;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IRestaurantModule;
import com.demo.lijiang.presenter.RestaurantPresenter;
import com.demo.lijiang.view.activity.RestaurantActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RestaurantModule implements IRestaurantModule {
    private RestaurantPresenter restaurantPresenter;
    private RestaurantActivity restaurantActivity;

    /**
     * Unlike the sibling modules, the presenter comes first and the activity second in this
     * constructor's arguments.
     */
    public RestaurantModule(RestaurantPresenter restaurantPresenter, RestaurantActivity restaurantActivity) {
        this.restaurantPresenter = restaurantPresenter;
        this.restaurantActivity = restaurantActivity;
    }
    /*商品列表*/
    @Override
    public void getProductFragment(String departName, String orderBy, String pageNum, String pageSize,String name) {
        // Results are delivered to the activity directly, so the activity must still be present
        // when the reply arrives.
        HttpSubscriberOnNextListener<List<ProductFragmentReponse>> listener=new HttpSubscriberOnNextListener<List<ProductFragmentReponse>>() {
            @Override
            public void onNext(List<ProductFragmentReponse> data) {
                restaurantActivity.getProductFragmentSuccess(data);
            }

            @Override
            public void onError(String msg) {
                restaurantActivity.getProductFragmentError(msg);
            }
        };
        // Page number and page size travel as strings, just as the caller passed them; no parsing
        // or range check happens here.
        ProductFragmentRequest request=new ProductFragmentRequest(
                departName, orderBy, pageNum, pageSize,name
        );
        RequestBody body= RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request)
        );
        // The same activity serves both as the subscriber's context and as the target of the
        // listener's callbacks.
        HttpFactory.getInstance().getProductFragment(new HttpProgressSubscriber<List<ProductFragmentReponse>>(listener, restaurantActivity, false),body);
    }
}
