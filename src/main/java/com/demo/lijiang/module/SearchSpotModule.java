/*
 * Runs a keyword search for spots and passes the SearchResponse or the error text to
 * SearchSpotPresenter. searchXl builds a SearchRequest from longitude, latitude, hostId, type and
 * keyword. It serialises the request with Gson into a UTF-8 JSON body and posts it through
 * HttpFactory.searchXl. The code path matches SearchModule.searchXl and differs only in which
 * presenter and activity it uses.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.SearchRequest;
import com.demo.lijiang.entity.response.SearchResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ISearchSpotModule;
import com.demo.lijiang.presenter.SearchSpotPresenter;
import com.demo.lijiang.view.activity.SearchSpotActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchSpotModule implements ISearchSpotModule {

    SearchSpotPresenter presenter;

    /**
     * Used only for its application context when the subscriber is created.
     */
    SearchSpotActivity activity;

    public  SearchSpotModule(SearchSpotPresenter presenter,SearchSpotActivity activity){
        this.presenter=presenter;

        this.activity=activity;
    }

    @Override
    public void searchXl(String longitude, String latitude, String hostId, String type, String searchKeyword) {

        HttpSubscriberOnNextListener<SearchResponse> lis=new HttpSubscriberOnNextListener<SearchResponse>() {
            @Override
            public void onNext(SearchResponse searchResponse) {
                presenter.searchXlSuccess(searchResponse);
            }

            @Override
            public void onError(String e) {
                presenter.searchXlError(e);
            }
        };

        // Argument order must match the SearchRequest constructor; all five are Strings, so
        // mistakes compile.
        SearchRequest searchRequest=new SearchRequest(longitude,latitude,hostId,type,searchKeyword);
        String json=new Gson().toJson(searchRequest);
        RequestBody body= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        // The subscriber gets the application context rather than the activity.
        HttpFactory.getInstance().searchXl( new HttpProgressSubscriber<>(lis,activity.getApplicationContext(),false),body);
    }
}
