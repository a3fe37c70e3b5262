/*
 * Serves a search screen with two requests: a keyword search and a scenic-spot lookup, both
 * reporting to SearchPresenter. Each method builds a request, serialises it with Gson to a UTF-8
 * JSON body and calls the matching HttpFactory method. It wraps a listener whose onNext and
 * onError go straight to the presenter's Success and Error methods. searchXl gives the subscriber
 * the application context, while Scenicspots gives it the activity itself.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.ScenicspotsRequest;
import com.demo.lijiang.entity.request.SearchRequest;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.SearchResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ISearchModule;
import com.demo.lijiang.presenter.SearchPresenter;
import com.demo.lijiang.view.activity.SearchActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchModule implements ISearchModule {

    SearchPresenter presenter;

    SearchActivity activity;

    /**
     * The presenter comes before the activity in this constructor, unlike ScenicspotsDetaliModule
     * and SettingModule.
     */
    public SearchModule(SearchPresenter presenter, SearchActivity activity){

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

        // The constructor takes longitude, latitude, hostId, type, keyword in that order. All are
        // Strings, so the order is not checked by the compiler.
        SearchRequest searchRequest=new SearchRequest(longitude,latitude,hostId,type,searchKeyword);
        String json=new Gson().toJson(searchRequest);
        RequestBody body= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        HttpFactory.getInstance().searchXl( new HttpProgressSubscriber<>(lis,activity.getApplicationContext(),false),body);

    }

    @Override
    public void Scenicspots(String sceneId, String hostId) {

        // A List is expected, so the presenter receives the whole list, possibly empty, in one
        // call.
        HttpSubscriberOnNextListener<List<ScenicspotsResponse>> lis=new HttpSubscriberOnNextListener<List<ScenicspotsResponse>>() {
            @Override
            public void onNext(List<ScenicspotsResponse> scenicspotsResponse) {
                presenter.ScenicspotsSuccess(scenicspotsResponse);
            }

            @Override
            public void onError(String e) {
                presenter.ScenicspotsError(e);

            }
        };

        ScenicspotsRequest scenicspotsRequest=new ScenicspotsRequest(sceneId,hostId);
        String json=new Gson().toJson(scenicspotsRequest);
        RequestBody body= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
        // Here the activity itself is the context, not getApplicationContext() as in searchXl
        // above.
        HttpFactory.getInstance().Scenicspots( new HttpProgressSubscriber<List<ScenicspotsResponse>>(lis,activity,false),body);

    }
}
