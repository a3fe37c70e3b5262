/*
 * Declares a success callback receiving a list of product entries and an error callback receiving
 * a message string.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.ProductFragmentReponse;

import java.util.List;

public interface IRestaurantActivity {
    void getProductFragmentSuccess(List<ProductFragmentReponse> response);
    void getProductFragmentError(String error);

}
