/*
 * Loads package products for a fragment and checks for unpaid orders, reporting both through
 * SetmealFragmentPresenter. Each method builds a request, serialises it with Gson into a UTF-8
 * JSON body and calls HttpFactory with an HttpProgressSubscriber. The listener forwards onNext and
 * onError directly to the presenter. The subscriber's context is read from the fragment with
 * getContext() each time a call is made, not stored when the module is constructed. The
 * queryUnpaidOrder path is the same as ScenicspotsDetaliModule.queryUnpaidOrder.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.ProductFragmentRequest;
import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ISetmealFragmentModule;
import com.demo.lijiang.presenter.SetmealFragmentPresenter;
import com.demo.lijiang.view.fragment.SetmealFragment;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SetmealFragmentModule implements ISetmealFragmentModule {

    SetmealFragmentPresenter presenter;

    /**
     * Held so that its current context can be fetched at call time; the fragment is not used for
     * anything else.
     */
    SetmealFragment fragment;

    public SetmealFragmentModule(SetmealFragmentPresenter presenter, SetmealFragment fragment){
        this.presenter=presenter;
        this.fragment=fragment;
    }

    @Override
    public void getProductFragment(String markType, String hostId, String scenicId, String longitude, String latitude) {

        HttpSubscriberOnNextListener<List<ProductFragmentReponse>> lis=new HttpSubscriberOnNextListener<List<ProductFragmentReponse>>() {
            @Override
            public void onNext(List<ProductFragmentReponse> productFragmentReponses) {
                // The delivered list is handed over whole, including when it is empty.
                presenter.getProductFragmentSuccess(productFragmentReponses);
            }

            @Override
            public void onError(String e) {
                presenter.getProductFragmentError(e);
            }
        };

        ProductFragmentRequest productFragmentRequest=new ProductFragmentRequest(markType,hostId,scenicId,longitude,latitude);
        String json=new Gson().toJson(productFragmentRequest);
        RequestBody body= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);

        // fragment.getContext() is evaluated only now, so the fragment has to be able to supply a
        // context when this method runs.
        HttpFactory.getInstance().getProductFragment( new HttpProgressSubscriber<List<ProductFragmentReponse>>(lis,fragment.getContext(),false),body);

    }

    @Override
    public void queryUnpaidOrder(String id, String phone) {

        HttpSubscriberOnNextListener<String> lis=new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String s) {
                // The reply is a raw String and is passed through without parsing.
                presenter.queryUnpaidOrderSuccess(s);
            }

            @Override
            public void onError(String e) {
                presenter.queryUnpaidOrderError(e);
            }
        };

        queryUnpaidOrderRequest queryUnpaidOrderRequest=new queryUnpaidOrderRequest(id,phone);
        String str=new Gson().toJson(queryUnpaidOrderRequest);

        RequestBody body= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),str);

        // Uses the same endpoint as the detail screen's unpaid-order check, with the fragment's
        // context in place of an activity.
        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber<String>(lis,fragment.getContext(),false),body);

    }
}
