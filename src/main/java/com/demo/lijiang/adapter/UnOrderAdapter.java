/*
 * Quick-adapter whose items are lists of strings; it starts with no data, keeps the given Context,
 * and binds nothing in convert, so rows show their inflated layout unchanged.
 */
package com.demo.lijiang.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnOrderAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    private Context context;

    public UnOrderAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {

    }
}
