/*
 * Serves the product list fragment with two module requests. The first asks for a page of products
 * filtered by code, id and whether only voucher items are wanted. The second looks up an unpaid
 * order by type. Each outcome returns to the fragment through a Success or Error method.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.module.ProductFragmentModule;
import com.demo.lijiang.presenter.iPresenter.IProductFragmentPresenter;
import com.demo.lijiang.view.fragment.ProductFragment;

import java.util.List;

public class ProductFragmentPresenter implements IProductFragmentPresenter {

    private ProductFragment productFragment;
    private ProductFragmentModule productFragmentModule;

    public ProductFragmentPresenter(ProductFragment productFragment){
        this.productFragment = productFragment;
        productFragmentModule = new ProductFragmentModule(this,productFragment);
    }

    @Override
    public void getProductFragment(String accessToken,String code,String currentPage,String id,String onlyHasVoucher) {
        // onlyHasVoucher is a string, not a boolean, and is forwarded as is.
        productFragmentModule.getProductFragment(accessToken,code,currentPage,id,onlyHasVoucher);
    }

    @Override
    public void getProductFragmentSuccess(List<ProductFragmentReponse> data) {
        productFragment.getProductFragmentSuccess(data);
    }

    @Override
    public void getProductFragmentError(String msg) {
        productFragment.getProductFragmentError(msg);
    }

    @Override
    public void queryUnpaidOrder(String access_token, String type) {
        productFragmentModule.queryUnpaidOrder(access_token,type);
    }

    @Override
    public void queryUnpaidOrderSuccess(String orderId) {
        // Success delivers only an order id string.
        productFragment.queryUnpaidOrderSuccess(orderId);
    }

    @Override
    public void queryUnpaidOrderError(String msg) {
        productFragment.queryUnpaidOrderError(msg);
    }
}
