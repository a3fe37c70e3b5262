/*
 * Lists search results as rows that show only a scenic spot's short name. An entry whose
 * scenicSpotsId is the string "0" keeps its row, but its name view is set to GONE, so the view
 * takes no space.
 */
package com.demo.lijiang.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.SearchResponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchResponse.CooperativeScenicSpotAndProductListBean, BaseViewHolder> {
   private BaseAdapterListener<SearchResponse.CooperativeScenicSpotAndProductListBean> baseAdapterListener;
    List<SearchResponse.CooperativeScenicSpotAndProductListBean> datas ;

    public SearchAdapter(int layoutResId, List<SearchResponse.CooperativeScenicSpotAndProductListBean> data, List<SearchResponse.CooperativeScenicSpotAndProductListBean> datas, BaseAdapterListener<SearchResponse.CooperativeScenicSpotAndProductListBean> baseAdapterListener) {
        super(layoutResId, data);
        this.baseAdapterListener = baseAdapterListener;
        this.datas=datas;

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResponse.CooperativeScenicSpotAndProductListBean item) {

        // Both branches set visibility, so a recycled view hidden for an id of "0" becomes visible
        // again for a normal entry. scenicSpotsId must be non-null, since equals is called on it.
        if (item.scenicSpotsId.equals("0")) {
            helper.getView(R.id.product_name).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.product_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.product_name, item.scenicSpotsShortName);
        }
    }

}
