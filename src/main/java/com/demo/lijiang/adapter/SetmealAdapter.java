package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.TouristRouteResponse;
import com.demo.lijiang.utils.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class SetmealAdapter extends BaseQuickAdapter<TouristRouteResponse, BaseViewHolder> {
    private List<TextView> list = new ArrayList<>();
    private Context context;
    private int pos = 0;
    public SetmealAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }
    /**
     * Rebinds every row so only the row at the new position shows the selected state.
     */
    public void setSelectPos(int postion){
        pos = postion;
        notifyDataSetChanged();
    }
    /**
     * Falls back to the first recorded view when postion is out of range. It throws if nothing has
     * been bound yet, and gives null for a position whose row is not bound now.
     */
    public TextView getitemView(int postion){
        if(list!=null && list.size()>postion){
            return list.get(postion);
        }
        return list.get(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouristRouteResponse item) {

        helper.setText(R.id.title, item.touristRouteProductName);
        helper.getView(R.id.title).setSelected(pos==helper.getPosition());
        helper.getView(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Each view is stored at the position it is bound to.
        RecyclerUtils.putRowView(list, helper.getPosition(), (TextView) helper.getView(R.id.title));
        helper.addOnClickListener(R.id.title);
    }
}
