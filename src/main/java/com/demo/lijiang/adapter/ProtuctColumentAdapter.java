/*
 * Binds each supplier-and-product entry into a row built from the given layout: the item's address
 * goes into the commodity_name text view and its main picture is loaded into the image view by
 * Glide. After these defaults, the listener given at construction receives the same holder and
 * item to bind anything else.
 */
package com.demo.lijiang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ProtuctResponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class ProtuctColumentAdapter extends BaseQuickAdapter<ProtuctResponse.SupplierAndProductListBean, BaseViewHolder> {
    private BaseAdapterListener<ProtuctResponse.SupplierAndProductListBean> baseAdapterListener;

    public ProtuctColumentAdapter(int layoutResId, List<ProtuctResponse.SupplierAndProductListBean> data, BaseAdapterListener<ProtuctResponse.SupplierAndProductListBean> baseAdapterListener) {
        super(layoutResId, data);

        this.baseAdapterListener = baseAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtuctResponse.SupplierAndProductListBean item) {
        helper.setText(R.id.commodity_name, item.getAddress());
        Glide.with(mContext).load(item.getMainPicture())
                .into((ImageView) helper.getView(R.id.Novel_imag));
        // Called last, so anything the listener sets on these views replaces the two bindings
        // above.
        baseAdapterListener.convertView(helper, item);
    }

}
