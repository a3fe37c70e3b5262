/*
 * Links the product details activity with a module for the product's details by id and for two
 * independent paged product list queries. The second query, marked with a 1 suffix, has its own
 * request, Success and Error methods. The activity can therefore tell which result arrived by
 * which callback is called. All methods forward without changing arguments or results.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ProductDetailsResponse;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.module.ProductDetailsActivityModule;
import com.demo.lijiang.presenter.iPresenter.IProductDetailsPresenter;
import com.demo.lijiang.view.activity.ProductDetailsActivity;

import java.util.List;

public class ProductDetailsPresenter implements IProductDetailsPresenter {

    private ProductDetailsActivity productDetailsActivity;
    private ProductDetailsActivityModule productDetailsActivityModule;

    public ProductDetailsPresenter(ProductDetailsActivity productDetailsActivity){
        this.productDetailsActivity = productDetailsActivity;
        // The module constructor takes the presenter first and the activity second.
        productDetailsActivityModule = new ProductDetailsActivityModule(this,productDetailsActivity);
    }

    @Override
    public void getProductDetails(String id) {
        productDetailsActivityModule.getProductDetails(id);
    }

    @Override
    public void getProductDetailsSuccess(ProductDetailsResponse data) {
        productDetailsActivity.getProductDetailsSuccess(data);
    }

    @Override
    public void geProductDetailsError(String msg) {
        // The interface spells this geProductDetailsError, while the activity method it calls is
        // getProductDetailsError.
        productDetailsActivity.getProductDetailsError(msg);
    }

    @Override
    public void getProductFragment(String pageIndex,String pageSize,String ttype,String ttypeId,String isDesc) {
        // Both list queries share one parameter shape: page index, page size, ttype, ttypeId and
        // isDesc, all passed as strings in that order.
        productDetailsActivityModule.getProductFragment(pageIndex,pageSize,ttype,ttypeId,isDesc);
    }

    @Override
    public void getProductFragmentSuccess(List<ProductFragmentReponse> data) {
        productDetailsActivity.getProductFragmentSuccess(data);
    }

    @Override
    public void getProductFragmentError(String msg) {
        productDetailsActivity.getProductFragmentError(msg);
    }

    @Override
    public void getProductFragment1(String pageIndex, String pageSize, String ttype, String ttypeId,String isDesc) {
        // Goes to the module's separate getProductFragment1, whose results return through the
        // 1-suffixed callbacks below.
        productDetailsActivityModule.getProductFragment1(pageIndex,pageSize,ttype,ttypeId,isDesc);
    }

    @Override
    public void getProductFragmentSuccess1(List<ProductFragmentReponse> data) {
        productDetailsActivity.getProductFragmentSuccess1(data);
    }

    @Override
    public void getProductFragmentError1(String msg) {
        productDetailsActivity.getProductFragmentError1(msg);
    }
}
