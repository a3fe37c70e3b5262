/*
 * Shows travel guides in a vertical list and opens TravelLatestdealiActivity with the tapped
 * guide. Page 1 with size 10 is requested in initView, and again on each FabiaoEvent that arrives
 * over the bus. getTravelGuideSuccess builds a new adapter from the returned rows, then attaches
 * the click handler and an empty-state view. The bus registration made in initView is released in
 * onDestroyView.
 */
package com.demo.lijiang.view.fragment.Hotel;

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
import com.demo.lijiang.event.FabiaoEvent;
import com.demo.lijiang.presenter.TravelLatestPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.view.activity.TravelLatestdealiActivity;
import com.demo.lijiang.view.iView.ITravelLatestFragment;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.List;

/**
 * Single-page list of the newest travel guides; each tap opens the guide in detail. A note
 * published from 写游记 (FabiaoEvent) reloads it.
 */
public class TravelLatestFragment extends BaseFragment implements ITravelLatestFragment {
    /**
     * No code here advances it past 1; it is sent as the page argument.
     */
    private int page = 1;
    private String pagesize = "10";
    private RecyclerView tr_rl_latest;
    private TravelLatestPresenter travelLatestPresenter;
    TravelGuideAdapter adapter;
    /**
     * Rows from the last successful load, handed straight to the new adapter.
     */
    List<TravelGuideResponse.RowsBean> responses;

    @Override
    public void initView() {
        tr_rl_latest = (RecyclerView) view.findViewById(R.id.tr_rl_latest);
        travelLatestPresenter = new TravelLatestPresenter(this);
        AppBus.getInstance().register(this);
        tr_rl_latest.setLayoutManager(new LinearLayoutManager(getActivity()));
        tr_rl_latest.addItemDecoration(new SpaceItemDecoration(4));
        // This presenter takes size first, then page, then a third fixed "1", which is the reverse
        // of the page-first order TouristtravelsPresenter uses.
        travelLatestPresenter.getTravelGuides("" + pagesize, "" + page, "1");
    }

    @Override
    public void initData() {

    }

    /** A note published from 写游记 (TravelNotesActivity): the first page is loaded again, with it at the top. */
    @Subscribe
    public void FabiaoEvent(FabiaoEvent event) {
        page = 1;
        travelLatestPresenter.getTravelGuides("" + pagesize, "" + page, "1");
    }

    @Override
    public View setView(LayoutInflater inflater) {
        View viewRoot = inflater.inflate(R.layout.fragment_travel_latest, null);
        return viewRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so events stop once the view is gone.
        AppBus.getInstance().unregister(this);
        // The fragment library (1.3) takes the view out of its container before this call when the
        // host goes, so there may be no parent left.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void getTravelGuideSuccess(TravelGuideResponse travelGuideResponse) {
        responses = travelGuideResponse.getRows();
        // Each success builds a new adapter (the list's spacing is set once, in initView).
        adapter = new TravelGuideAdapter(R.layout.travel_guide_item, responses, new BaseAdapterListener<TravelGuideResponse.RowsBean>() {
            @Override
            public void convertView(BaseViewHolder helper, TravelGuideResponse.RowsBean item) {
            }
        });
        tr_rl_latest.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TravelLatestdealiActivity.class);
                // The row object must implement Serializable to go into the intent; otherwise the
                // cast throws ClassCastException.
                intent.putExtra("TravelGuideResponse", (Serializable) adapter.getData().get(position));
                startActivity(intent);
            }
        });

        // The empty view is only built while the fragment still has an activity, because the
        // result can arrive after the fragment is detached.
        if (getActivity() != null) {
            View view = getLayoutInflater().inflate(R.layout.rv_empty, null);
            // MATCH_PARENT makes the empty view fill the list area instead of wrapping its
            // content.
            view.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(view);
        }
    }

    @Override
    public void getTravelGuideError(String error) {

    }
}
