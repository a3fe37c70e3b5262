/*
 * Serves the commodity fragment with two requests: a filtered, sorted, paged product list, and a
 * page of a user's unpaid orders. Each method pairs a listener with a Gson-serialized JSON body;
 * the listener sends the result or error text to CommodityFragmentPresenter. It then submits them
 * to HttpFactory through a progress subscriber that uses the fragment's Context.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.ProductFragmentRequest;
import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ICommodityFragmentModule;
import com.demo.lijiang.presenter.CommodityFragmentPresenter;
import com.demo.lijiang.view.fragment.CommodityFragment;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommodityFragmentModule implements ICommodityFragmentModule {

    CommodityFragmentPresenter presenter;
    CommodityFragment fragment;
    public CommodityFragmentModule(CommodityFragmentPresenter presenter, CommodityFragment fragment){
        this.presenter=presenter;
        this.fragment=fragment;
    }
    @Override
    public void getProductFragment(String categoryId,String sortType,String keyword,String pageIndex,String pageSize) {
        HttpSubscriberOnNextListener<List<ProductFragmentReponse>> listener=new HttpSubscriberOnNextListener<List<ProductFragmentReponse>>() {
            @Override
            public void onNext(List<ProductFragmentReponse> o) {
                // The parsed list is forwarded without checking it for null or emptiness.
                presenter.getProductFragmentSuccess(o);
            }

            @Override
            public void onError(String result) {
                presenter.getProductFragmentError(result);
            }
        };
        ProductFragmentRequest productFragmentRequest=new ProductFragmentRequest(categoryId,sortType,keyword,pageIndex,pageSize);
        String json = new Gson().toJson(productFragmentRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // getContext() returns null when the fragment is detached, so both calls should be made
        // only while it is attached.
        HttpProgressSubscriber<List<ProductFragmentReponse>> progressSubscriber = new HttpProgressSubscriber<List<ProductFragmentReponse>>(listener,fragment.getContext(),false);
        HttpFactory.getInstance().getProductFragment(progressSubscriber,body);
    }

    @Override
    public void queryUnpaidOrder(String userId, String pageIndex) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                // Unpaid orders arrive as an unparsed string, and the presenter receives it that
                // way.
                presenter.queryUnpaidOrderSuccess(o);
            }

            @Override
            public void onError(String result) {
                presenter.queryUnpaidOrderError(result);
            }
        };
        queryUnpaidOrderRequest request=new queryUnpaidOrderRequest(userId,pageIndex);
        String json = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpProgressSubscriber<String> progressSubscriber = new HttpProgressSubscriber<String>(listener,fragment.getContext(),false);
        HttpFactory.getInstance().queryUnpaidOrder(progressSubscriber,body);
    }
}
