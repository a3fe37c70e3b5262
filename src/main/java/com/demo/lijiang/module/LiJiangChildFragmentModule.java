/*
 * Loads the item list for one user id and hands it to the presenter. getIntoLijiangItem wraps the
 * presenter callbacks in a listener. It then asks the shared HttpFactory to run the request with a
 * progress subscriber bound to the fragment's activity, and the reply arrives later through onNext
 * or onError.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.response.IntoLijiangItemResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ILiJiangChildFragmentModule;
import com.demo.lijiang.presenter.LiJiangChildFragmentPresenter;
import com.demo.lijiang.view.fragment.LiJiangChildFragment;

import java.util.List;

public class LiJiangChildFragmentModule  implements ILiJiangChildFragmentModule {


    private LiJiangChildFragment liJiangChildFragment;
    private  LiJiangChildFragmentPresenter liJiangChildFragmentPresenter;
    public LiJiangChildFragmentModule(LiJiangChildFragment liJiangChildFragment,LiJiangChildFragmentPresenter liJiangChildFragmentPresenter){
        this.liJiangChildFragment=liJiangChildFragment;
        this.liJiangChildFragmentPresenter=liJiangChildFragmentPresenter;

    }
    @Override
    public void getIntoLijiangItem(String uid) {
        HttpSubscriberOnNextListener<List<IntoLijiangItemResponse>> listener = new HttpSubscriberOnNextListener<List<IntoLijiangItemResponse>>() {

            @Override
            public void onNext(List<IntoLijiangItemResponse> LiJiangItem) {

                // Only a null reply counts as missing data and goes to the error callback with a
                // fixed message; an empty list still goes to the success callback.
                if(LiJiangItem != null){
                    liJiangChildFragmentPresenter.getIntoLijiangItemSuccess(LiJiangItem);
                }else{
                    liJiangChildFragmentPresenter.getIntoLijiangItemError("没有数据");
                }
            }

            @Override
            public void onError(String error) {
                liJiangChildFragmentPresenter.getIntoLijiangItemError(error);
            }
        };
        // The uid is passed straight to HttpFactory rather than wrapped in a JSON body.
        // getActivity() is read at call time and returns null if the fragment is not attached.
        HttpFactory.getInstance().getIntoLijiangItem(new HttpProgressSubscriber<>(listener, liJiangChildFragment.getActivity(), false),uid);
    }

}
