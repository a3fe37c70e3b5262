/*
 * Loads data for the details screen and passes it to the presenter. Each method builds a listener
 * that turns a null reply into an error with a fixed message and forwards any other reply, or a
 * failure's text, to the presenter. It then starts the request through the shared HttpFactory with
 * a progress subscriber bound to the activity itself.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.response.queryDocResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ILijingDetailsModule;
import com.demo.lijiang.presenter.LijingDetailsPresent;
import com.demo.lijiang.view.activity.LijingDetailsActivity;

import java.util.List;

public class LijingDetailsModule implements ILijingDetailsModule {


    private LijingDetailsActivity lijingDetailsActivity;
    private LijingDetailsPresent lijingDetailsPresent;

    public LijingDetailsModule(LijingDetailsActivity lijingDetailsActivity, LijingDetailsPresent lijingDetailsPresent) {
        this.lijingDetailsActivity = lijingDetailsActivity;
        this.lijingDetailsPresent = lijingDetailsPresent;
    }

    /**
     * Fetches the item by pid as a raw string. Its success goes to getdainzanSuccess and its
     * errors go to getdanzanError on the presenter.
     */
    @Override
    public void getLijiangDetailItem(String pid) {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String LiJiangItem) {

                if(LiJiangItem != null){
                    lijingDetailsPresent.getdainzanSuccess(LiJiangItem);
                }else{
                    lijingDetailsPresent.getdanzanError("没有数据");
                }
            }

            @Override
            public void onError(String error) {
                lijingDetailsPresent.getdanzanError(error);
            }
        };
        // The pid is passed as a plain argument, and no JSON body is built.
        HttpFactory.getInstance().getLijiangDetailItem(new HttpProgressSubscriber<>(listener, lijingDetailsActivity, false),pid);
    }

    /**
     * Looks up documents by id and tagId, which are passed directly without a JSON body. An empty
     * list counts as a success.
     */
    @Override
    public void queryDoc(String id, String tagId) {
        HttpSubscriberOnNextListener<List<queryDocResponse>> listener = new HttpSubscriberOnNextListener<List<queryDocResponse>>() {

            @Override
            public void onNext(List<queryDocResponse> LiJiangItem) {

                if(LiJiangItem != null){
                    lijingDetailsPresent.queryDocSuccess(LiJiangItem);
                }else{
                    lijingDetailsPresent.queryDocError("没有数据");
                }
            }

            @Override
            public void onError(String error) {
                lijingDetailsPresent.queryDocError(error);
            }
        };
        HttpFactory.getInstance().queryDoc(new HttpProgressSubscriber<>(listener, lijingDetailsActivity, false),id,tagId);
    }
}
