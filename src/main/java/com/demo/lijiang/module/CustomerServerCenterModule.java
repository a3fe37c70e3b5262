/*
 * Supplies the customer-service center fragment with three calls: the service info, a
 * browse-statistics query, and a group look-up by user id. Each method pairs a listener that
 * reports to CustomerServerPresenter with an HttpProgressSubscriber built on the fragment's host
 * activity, then calls HttpFactory. getCustomServer sends no body, while the other two serialize a
 * request with Gson. The getCustomServer and getGroup listeners treat a null result as an error
 * rather than passing it on.
 */
package com.demo.lijiang.module;

import android.util.Log;

import com.demo.lijiang.entity.request.BrowseStatisticsResquest;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ICustomerServerCenterModule;
import com.demo.lijiang.presenter.CustomerServerPresenter;
import com.demo.lijiang.view.fragment.Guide.CustomerServerCenterFragment;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CustomerServerCenterModule implements ICustomerServerCenterModule {
    /**
     * Public, and used only through getActivity(). getActivity() returns null when the fragment is
     * detached, so every call needs the fragment attached.
     */
    public CustomerServerCenterFragment customerServerCenterFragment;
    public CustomerServerPresenter customerServerPresenter;

    public CustomerServerCenterModule(CustomerServerPresenter customerServerPresenter, CustomerServerCenterFragment customerServerCenterFragment)
    {
        this.customerServerCenterFragment = customerServerCenterFragment;
        this.customerServerPresenter = customerServerPresenter;
    }

    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener<CustomerServerInfoResponse>alertDialogHttpSubscriber=new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse o) {
                // Logs a fixed tag and text only; the response contents are not logged.
                Log.d("server", "customerServerInfoResponses:");
                // A null body is routed to the error callback, so getCustomServerSuccess never
                // receives null. Both error paths call getCustomServerError without any message.
                if(o!=null){
                    customerServerPresenter.getCustomServerSuccess(o);
                }else{
                    customerServerPresenter.getCustomServerError();
                }
            }
            @Override
            public void onError(String result) {
                customerServerPresenter.getCustomServerError();
            }
        };
        HttpProgressSubscriber<CustomerServerInfoResponse> httpProgressSubscriber =new HttpProgressSubscriber<CustomerServerInfoResponse>(alertDialogHttpSubscriber,customerServerCenterFragment.getActivity(),false);
        // No request body is built; the service-info call takes only the subscriber.
        HttpFactory.getInstance().getCustomerServer(httpProgressSubscriber);
    }

    @Override
    public void browseStatistics(String travelId, String keywords, String productId, String pageIndex, String pageSize) {
        HttpSubscriberOnNextListener<String>alertDialogHttpSubscriber=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
               customerServerPresenter.browseStatisticsSuccess(o);
            }
            @Override
            public void onError(String result) {
                customerServerPresenter.browseStatisticsError(result);
            }
        };
        BrowseStatisticsResquest browseStatisticsResquest=new BrowseStatisticsResquest(travelId,keywords,productId,pageIndex,pageSize);
        String json = new Gson().toJson(browseStatisticsResquest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpProgressSubscriber<String> httpProgressSubscriber =new HttpProgressSubscriber<String>(alertDialogHttpSubscriber,customerServerCenterFragment.getActivity(),false);
        HttpFactory.getInstance().browseStatistics(httpProgressSubscriber,body);
    }

    @Override
    public void getGroup(String userId) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                // With no braces, the if and the else each cover one statement. A null response is
                // reported through getGroupError with an empty message instead of server text.
                if(o!=null)
                customerServerPresenter.getGroupSuccess(o);
                else
                    customerServerPresenter.getGroupError("");
            }
            @Override
            public void onError(String result) {
                customerServerPresenter.getGroupError(result);
            }
        };
        // Only userId is placed in the request.
        GroupIntroductionRequest groupIntroductionRequest=new GroupIntroductionRequest(userId);
        String json = new Gson().toJson(groupIntroductionRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpProgressSubscriber<String> progressSubscriber = new HttpProgressSubscriber<String>(listener,customerServerCenterFragment.getActivity(),false);
        HttpFactory.getInstance().getGroup(progressSubscriber,body);
    }
}
