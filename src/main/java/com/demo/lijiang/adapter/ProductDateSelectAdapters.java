/*
 * Binds a list of product-name strings, matching each one by adapter position to an entry of the
 * response's scenicSpotsResultList. Entries whose property is "FSDGP" are collapsed to zero size
 * instead of being removed. Each bound row's time label is stored by position so that getitemViews
 * can hand it out.
 */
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
public class ProductDateSelectAdapters extends BaseQuickAdapter<String, BaseViewHolder> {
    private TextView view;
    private List<TextView> list = new ArrayList<>();
    private List<TextView> lists = new ArrayList<>();
    private ProductDetailsResponses Productresponses;
    /**
     * The width and height of the item, taken once from the first holder ever bound, and used to
     * restore rows that are not collapsed.
     */
    private int[] itemSize;
    public ProductDateSelectAdapters(int layoutResId, List<String> data, ProductDetailsResponses Productresponses) {
        super(layoutResId, data);
        this.Productresponses=Productresponses;
    }

    public TextView  getitemView(int position) {
        if (list != null && list.size()>position)
            return list.get(position);
        return list.get(0);
    }
    /**
     * A position past the stored views falls back to index 0. With three rows stored, asking for 7
     * returns row 0's label. With none stored yet, the call throws.
     */
    public TextView  getitemViews(int position) {
        if (lists != null&& lists.size()>position)
            return lists.get(position);
        return lists.get(0);
    }
    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.setText(R.id.product_name,bean);
        // Items are matched to scenicSpotsResultList by adapter position. FSDGP items are
        // collapsed to zero size, and a recycled holder is restored to its original size.
        ViewGroup.LayoutParams itemParam = helper.getView(R.id.product_date_select_item).getLayoutParams();
        // Taken on the first convert, before any holder has been collapsed, so it holds the
        // layout's own size.
        if (itemSize == null) itemSize = new int[]{itemParam.width, itemParam.height};
        // scenicSpotsResultList needs at least as many entries as the string list, and every
        // property must be non-null.
        if (Productresponses.scenicSpotsResultList.get(helper.getAdapterPosition()).scenicSpotsProperty.equals("FSDGP")){
            ViewGroup.LayoutParams layoutParam = helper.getView(R.id.product_date_select_item).getLayoutParams();//取控件当前的布局参数
            layoutParam.width = 0;// 控件的宽强制设成0
            layoutParam.height = 0;// 控件的高强制设成0
            helper.getView(R.id.product_date_select_item).setLayoutParams(layoutParam);
        } else {
            itemParam.width = itemSize[0];
            itemParam.height = itemSize[1];
            helper.getView(R.id.product_date_select_item).setLayoutParams(itemParam);
        }
        // Storing the label at its adapter position is what lets getitemViews return the time
        // label of a given row.
        RecyclerUtils.putRowView(lists, helper.getAdapterPosition(), (TextView) helper.getView(R.id.select_time));
    }
}
