/*
 * Binds each list row of a BaseQuickAdapter by handing its view holder and item to the
 * BaseAdapterListener given at construction, so a screen supplies the layout, data and binding
 * without writing a subclass.
 */
package com.demo.lijiang.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    private BaseAdapterListener<T> baseAdapterListener;
    public BaseAdapter(int layoutResId, List<T> data,BaseAdapterListener<T> baseAdapterListener) {
        super(layoutResId, data);
        this.baseAdapterListener=baseAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
baseAdapterListener.convertView(holder,item);
    }
}
