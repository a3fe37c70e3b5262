package com.demo.lijiang.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ProductDetailsResponses;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应当前时间的景区产品
 */
public class ProductDateSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private TextView view;
    private List<TextView> list = new ArrayList<>();
    private List<TextView> lists = new ArrayList<>();
    private ProductDetailsResponses Productresponses;
    public ProductDateSelectAdapter(int layoutResId, List<String> data,ProductDetailsResponses Productresponses) {
        super(layoutResId, data);
        this.Productresponses=Productresponses;
    }

    /**
     * Falls back to the first stored view when the index is out of range. It throws when nothing
     * has been bound yet. The list only grows, so rebinding adds duplicates and indexes drift from
     * adapter positions.
     */
    public TextView  getitemView(int position) {
        if (list != null && list.size()>position)
           return list.get(position);
        return list.get(0);
    }
    public TextView  getitemViews(int position) {
        if (lists != null&& lists.size()>position)
            return lists.get(position);
        return lists.get(0);
    }
    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.setText(R.id.product_name,bean);
        // Assumes scenicSpotsResultList runs parallel to the adapter's data by position. A shorter
        // list throws here.
        if (Productresponses.scenicSpotsResultList.get(helper.getAdapterPosition()).scenicSpotsProperty.equals("FSDGP")){
            ViewGroup.LayoutParams layoutParam = helper.getView(R.id.product_date_select_item).getLayoutParams();//取控件当前的布局参数
            // FSDGP items are collapsed to zero size rather than removed, so positions stay
            // aligned. A recycled holder keeps the zero size, because nothing restores it.
            layoutParam.width = 0;// 控件的宽强制设成0
            layoutParam.height = 0;// 控件的高强制设成0
            helper.getView(R.id.product_date_select_item).setLayoutParams(layoutParam);
        }
        list.add((TextView) helper.getView(R.id.select_date));
        lists.add((TextView) helper.getView(R.id.select_time));
    }
}
