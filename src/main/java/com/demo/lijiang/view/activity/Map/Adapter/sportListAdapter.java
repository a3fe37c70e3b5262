/*
 * Lists sport entries by name and marks one row as selected. setSelectPos moves the mark and
 * redraws every row, so the old row and the new row both refresh together.
 */
package com.demo.lijiang.view.activity.Map.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;

public class sportListAdapter extends  BaseQuickAdapter<SportInfoResponse.NavigationServerSportsResponeListBean, BaseViewHolder> {
    private Context context;
    /**
     * Adapter position of the highlighted row; it starts at 0, so the first row shows as selected
     * before any call to setSelectPos.
     */
    private int pos=0;

    public sportListAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
    }




    public void setSelectPos(int pos){
        this.pos=pos;
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, SportInfoResponse.NavigationServerSportsResponeListBean item) {
        helper.setText(R.id.sportname,item.serverSportsName);
        helper.getView(R.id.sportname).setSelected(pos==helper.getPosition());
    }
}
