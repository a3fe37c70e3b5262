package com.demo.lijiang.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.utils.RecyclerUtils;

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
    private int itemWidth;
    private int itemHeight;
    private boolean itemSizeSaved;
    public ProductDateSelectAdapter(int layoutResId, List<String> data,ProductDetailsResponses Productresponses) {
        super(layoutResId, data);
        this.Productresponses=Productresponses;
    }

    /**
     * Falls back to the first stored view when the index is out of range. It throws when nothing
     * has been bound yet. Views are stored at their adapter position, and a recycled view is
     * cleared from its previous position.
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
        ViewGroup.LayoutParams itemParam = helper.getView(R.id.product_date_select_item).getLayoutParams();
        if (!itemSizeSaved) {
            itemWidth = itemParam.width;
            itemHeight = itemParam.height;
            itemSizeSaved = true;
        }
        if (Productresponses.scenicSpotsResultList.get(helper.getAdapterPosition()).scenicSpotsProperty.equals("FSDGP")){
            ViewGroup.LayoutParams layoutParam = helper.getView(R.id.product_date_select_item).getLayoutParams();//取控件当前的布局参数
            // FSDGP items are collapsed to zero size rather than removed, so positions stay
            // aligned. Other items get the original size back when a holder is recycled.
            layoutParam.width = 0;// 控件的宽强制设成0
            layoutParam.height = 0;// 控件的高强制设成0
            helper.getView(R.id.product_date_select_item).setLayoutParams(layoutParam);
        } else {
            itemParam.width = itemWidth;
            itemParam.height = itemHeight;
            helper.getView(R.id.product_date_select_item).setLayoutParams(itemParam);
        }
        RecyclerUtils.putRowView(list, helper.getAdapterPosition(), (TextView) helper.getView(R.id.select_date));
        RecyclerUtils.putRowView(lists, helper.getAdapterPosition(), (TextView) helper.getView(R.id.select_time));
    }
}
