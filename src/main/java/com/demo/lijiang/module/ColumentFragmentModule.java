/*
 * Loads one page of products for a column and passes the parsed ProtuctResponse, or the error
 * text, to ColumnFragmentPresenter. getColumentData packs the column id, type and paging values
 * into a request and sends it as JSON through HttpFactory.getColumnData. The listener relays
 * whichever outcome arrives.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.ProtuctRequest;
import com.demo.lijiang.entity.response.ProtuctResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IColumentModule;
import com.demo.lijiang.presenter.ColumnFragmentPresenter;
import com.demo.lijiang.view.fragment.ColumnFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ColumentFragmentModule implements IColumentModule {
    private ColumnFragmentPresenter columnFragmentPresenter;
    private ColumnFragment columnFragment;
    public ColumentFragmentModule(ColumnFragmentPresenter columnFragmentPresenter,ColumnFragment columnFragment){
        this.columnFragmentPresenter=columnFragmentPresenter;
        this.columnFragment=columnFragment;
    }
    @Override
    public void getColumentData(String columnId, String type, String pageIndex, String pageSize) {
        HttpSubscriberOnNextListener<ProtuctResponse> listener=new HttpSubscriberOnNextListener<ProtuctResponse>() {
            @Override
            public void onNext(ProtuctResponse o) {
                columnFragmentPresenter.getColumnDataSuccess(o);
            }

            @Override
            public void onError(String result) {
                columnFragmentPresenter.getColumnDataError(result);
            }
        };
        ProtuctRequest protuctRequest=new ProtuctRequest(columnId,type,pageIndex,pageSize);
        String json = new Gson().toJson(protuctRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // getContext() returns null when the fragment is not attached, so call this only while the
        // fragment is attached.
        HttpProgressSubscriber<ProtuctResponse> progressSubscriber = new HttpProgressSubscriber<ProtuctResponse>(listener,columnFragment.getContext(),false);
        HttpFactory.getInstance().getColumnData(progressSubscriber,body);
    }
}
