/*
 * Holds a selected position for TouristRouteResponse rows. setSelectPos stores the new position
 * and asks the whole list to redraw.
 */
package com.demo.lijiang.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.entity.response.TouristRouteResponse;

public class MoneyDetailAdapter extends BaseQuickAdapter<TouristRouteResponse, BaseViewHolder> {

    private int pos = 0;
    private Context context;

    public MoneyDetailAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not just the old and new selections.
     */
    public void setSelectPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TouristRouteResponse item) {
    }
}
