/*
 * Shows the company's cooperating suppliers and products in a vertical list loaded from the
 * server. initData sends one request through HttpFactory. When the reply arrives, a new
 * CompanyBookRvAdapter is built from it and attached to bookRv. The reply handler uses bookRv,
 * which initView sets, so initView must have run before the response comes back.
 */
package com.demo.lijiang.view.company.cfragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.adapter.CompanyBookRvAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.http.constants.ConstantState;
import com.demo.lijiang.entity.request.findCooperativeSupplierAndProductRequest;
import com.demo.lijiang.entity.request.findCooperativeSupplierAndProductResult;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CompanyBookFragment extends BaseFragment {

    private RecyclerView bookRv;
    /**
     * Null until the first successful reply, when onNext creates it.
     */
    private CompanyBookRvAdapter cBookAdapter;
    private List<String> data;

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_company_book, null);
    }

    @Override
    public void initView() {
        if(data == null){
            data = new ArrayList<>();
        }
        for (int i = 0;i<10;i++){
            data.add("ces");
        }
        bookRv = (RecyclerView) view.findViewById(R.id.rv_company_book);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        bookRv.setLayoutManager(linearLayoutManager);
        // cBookAdapter is normally still null here, so the list stays empty until the response
        // sets an adapter.
        bookRv.setAdapter(cBookAdapter);
    }

    @Override
    public void initData() {
        // The first page of the suppliers the company may book from; the reply fills the list.
        findCooperativeSupplierAndProduct(ConstantState.platform, "10", "1");
    }

    /**
     * Sends the platform and paging to the findCooperativeSupplierAndProduct endpoint as a JSON
     * body; the suppliers that come back are shown through CompanyBookRvAdapter, errors only log.
     */
    private void findCooperativeSupplierAndProduct(String isAiyoushet,String isAiyoushetOwnProduct, String isEnvironmentalSanitation){
        // HttpProgressSubscriber forwards the outcome to this listener.
        HttpSubscriberOnNextListener<findCooperativeSupplierAndProductResult> listener = new HttpSubscriberOnNextListener<findCooperativeSupplierAndProductResult>() {
            @Override
            public void onNext(findCooperativeSupplierAndProductResult baseResult) {
                LogUtils.d("onNext + dev");
                // Every successful reply builds a fresh adapter around getSupplierAndProductList()
                // rather than updating an existing one.
                cBookAdapter = new CompanyBookRvAdapter(getContext(), baseResult.getSupplierAndProductList());
                bookRv.setAdapter(cBookAdapter);
            }

            @Override
            public void onError(String str) {
                // Failures only log, so the list keeps whatever it showed before.
                LogUtils.d("onError + dev");
            }
        };

        findCooperativeSupplierAndProductRequest request = new findCooperativeSupplierAndProductRequest(isAiyoushet,isAiyoushetOwnProduct,isEnvironmentalSanitation);
        Gson mgson=new Gson();
        // The JSON is also stored in the static field PublicConfig.jsons, which each call
        // overwrites.
        PublicConfig.jsons = mgson.toJson(request);

        // OkHttp encodes the string using the charset named in the media type, here UTF-8.
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),PublicConfig.jsons);

        HttpProgressSubscriber<findCooperativeSupplierAndProductResult> hr = new HttpProgressSubscriber<>(listener, getContext(),false);
        // The call is asynchronous; the result reaches the listener above, not this method.
        HttpFactory.getInstance().findCooperativeSupplierAndProduct(hr, requestBody);
    }
}
