/*
 * Connects RestaurantActivity to RestaurantModule for one paged product-list request:
 * getProductFragment passes its five string arguments to the module, and the Success and Error
 * methods hand the list or the error text back to the activity unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.module.RestaurantModule;
import com.demo.lijiang.presenter.iPresenter.IRestaurantPresenter;
import com.demo.lijiang.view.activity.RestaurantActivity;

import java.util.List;

public class RestaurantPresenter implements IRestaurantPresenter {
    private RestaurantActivity restaurantActivity;
    private RestaurantModule restaurantModule;

    public RestaurantPresenter(RestaurantActivity restaurantActivity) {
        this.restaurantActivity = restaurantActivity;
        // RestaurantModule takes the presenter first and the activity second, the reverse of some
        // other modules in this package.
        restaurantModule = new RestaurantModule(this, restaurantActivity);
    }


    @Override
    public void getProductFragment(String user_id, String token, String page, String page_size, String city) {
        restaurantModule.getProductFragment(user_id, token, page, page_size,city);
    }

    @Override
    public void getProductFragmentSuccess(List<ProductFragmentReponse> responses) {
        restaurantActivity.getProductFragmentSuccess(responses);
    }

    @Override
    public void getProductFragmentError(String error) {
        restaurantActivity.getProductFragmentError(error);
    }
}
