/*
 * Lists recommended travel guides. initView creates the presenter and requests one page of guides
 * once; the only response handled is success, where getTravelGuideSuccess builds the adapter over
 * the returned rows, adds an empty-view placeholder and opens TravelLatestdealiActivity with the
 * tapped row. No further pages are requested, so page and pagesize stay at their first values.
 */
package com.demo.lijiang.view.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.TravelGuideAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.TravelGuideResponse;
import com.demo.lijiang.presenter.TravelRecommendPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.view.activity.TravelLatestdealiActivity;
import com.demo.lijiang.view.iView.ITravelRecommendFragment;

import java.io.Serializable;
import java.util.List;

/**
 * 旅游指南fragment
 */
public class TravelRecommendFragment extends BaseFragment implements ITravelRecommendFragment {

    TravelGuideAdapter adapter;
    List<TravelGuideResponse.RowsBean> responses;
    private TravelRecommendPresenter travelRecommendPresenter;
    List<String> list = null;
    private RecyclerView tr_rl;
    private int page = 1;
    /**
     * Kept as a string because the presenter call takes string arguments.
     */
    private String pagesize ="10";

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_travel_recommend, null);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tr_rl = (RecyclerView) view.findViewById(R.id.tr_rl);
        travelRecommendPresenter = new TravelRecommendPresenter(this);
        //获取指南列表
        travelRecommendPresenter.getTravelGuide(pagesize+"",page+"","0");
    }

    @Override
    public void getTravelGuideSuccess(TravelGuideResponse travelGuideResponse) {
        // The rows are kept in a field and handed to the adapter as its data.
        responses =travelGuideResponse.getRows();
        tr_rl.setLayoutManager(new LinearLayoutManager(getActivity()));
        tr_rl.addItemDecoration(new SpaceItemDecoration(4));
        adapter = new TravelGuideAdapter(R.layout.travel_guide_item, responses, new BaseAdapterListener<TravelGuideResponse.RowsBean>() {
            @Override
            public void convertView(BaseViewHolder helper, TravelGuideResponse.RowsBean item) {
            }
        });
        tr_rl.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent(getActivity(), TravelLatestdealiActivity.class);
                // The row is cast to Serializable for the extra, so the bean type must implement
                // it or the cast throws ClassCastException.
                intent.putExtra("TravelGuideResponse", (Serializable)(adapter.getData().get(position)));
                startActivity(intent);
            }
        });
        //空布局
        if (getActivity() != null) {
            View error = getLayoutInflater().inflate(R.layout.rv_empty, null);
            error.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(error);
        }
    }

    @Override
    public void getTravelGuideError(String message) {

    }
}
