/*
 * Lists products of one productType, five per page, through ColumnFragmentPresenter, appending
 * each page as it arrives. initData asks for page 1, the adapter's load-more raises page and asks
 * for the next, and each successful response is posted to a Handler whose handleMessage appends
 * the rows and decides from their count whether more pages may follow. A failed page lowers page
 * again so a retry asks for the same page.
 */
package com.demo.lijiang.view.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.ProtuctColumentAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.ScrollLinearLayoutManager;
import com.demo.lijiang.entity.response.ProtuctResponse;
import com.demo.lijiang.presenter.ColumnFragmentPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.view.iView.IColumnFragment;

import java.util.ArrayList;
import java.util.List;

public class ColumnFragment extends BaseFragment implements IColumnFragment{


    Unbinder unbinder;
    RecyclerView listRecycler;
    /**
     * Starts as the empty list given to the adapter; each response then replaces the field with
     * that page's rows.
     */
    private volatile List<ProtuctResponse.SupplierAndProductListBean> list_item=new ArrayList<ProtuctResponse.SupplierAndProductListBean>();
    private ProtuctColumentAdapter baseAdapter;
    private ColumnFragmentPresenter columnFragmentPresenter;
    /**
     * Used when the no-argument constructor is chosen; the other constructor replaces it.
     */
    private String productType="JQMP";
    private int page=1;
    private String platfrom="6";
    public ColumnFragment(){}
    public ColumnFragment(String productType) {
        this.productType=productType;
    }

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_column,null);
    }

    @Override
    public void initView() {
        listRecycler = view.findViewById(R.id.list_recycler);
        listRecycler.setLayoutManager(new ScrollLinearLayoutManager(getActivity()));
        // convertView strikes through the original_price text on every bound row.
        baseAdapter=new ProtuctColumentAdapter(R.layout.list_item,list_item, new BaseAdapterListener<ProtuctResponse.SupplierAndProductListBean>() {
            @Override
            public void convertView(BaseViewHolder helper, ProtuctResponse.SupplierAndProductListBean item) {
                TextView ss= helper.getView(R.id.original_price);
                ss.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
        baseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Every page, the first in initData too, asks for size "5", so page n starts
                // right after the rows of page n - 1.
                page++;
                getProtuctData(""+page,"5");
                Log.e("TAG", "onLoadMoreRequested: 1111" );
            }
        },listRecycler);
        listRecycler.setItemAnimator(new DefaultItemAnimator());
        listRecycler.setAdapter(baseAdapter);
    }

    @Override
    public void initData() {
        columnFragmentPresenter=new ColumnFragmentPresenter(this);
        getProtuctData(""+page,"5");
    }

    /**
     * Takes page before size, but passes size before page to the presenter, together with platfrom
     * and productType.
     */
    public  void getProtuctData(String currentPage,String pageSize) {
        columnFragmentPresenter.getColumnData(platfrom,pageSize,currentPage,productType);
    }

    /**
     * Created when the fragment is constructed, so messages run on that thread's looper; the
     * success callback posts here so the adapter is changed on that thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                ProtuctResponse response= (ProtuctResponse) msg.obj;
                list_item=response.getSupplierAndProductList();
                if (baseAdapter!=null){
                    baseAdapter.addData(list_item);

                }
                // A page shorter than 5 ends loading: 3 rows ends it at once; 5 rows allows
                // another request, and if that one returns 0 rows loading ends then.
                if (list_item.size()<5){
                    baseAdapter.loadMoreEnd();


                }else {
                    baseAdapter.loadMoreComplete();               //展示加载数据
                }

            }

        }
    };
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Binds ButterKnife to the view built by the superclass; the Unbinder is kept so
        // onDestroyView can release it.
        unbinder = ButterKnife.bind(this,view);/*绑定 Fragment和View*/
        return view;
    }

    @Override
    public void onDestroyView() {/*重写onDestroyView()*/
        super.onDestroyView();
        unbinder.unbind();/*解除绑定*/
    }

    @Override
    public void getCollumnDataSuccess(ProtuctResponse response) {
            // what 1 is the only value handleMessage acts on, with the response as the message
            // object.
            handler.obtainMessage(1,response).sendToTarget();
    }

    @Override
    public void getCollumnDataError(String message) {
        // The failed page is asked for again when the footer is tapped.
        if (page > 1) {
            page--;
        }
        baseAdapter.loadMoreFail();
    }




}
