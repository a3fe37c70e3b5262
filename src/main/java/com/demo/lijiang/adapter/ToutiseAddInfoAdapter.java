/*
 * Quick-adapter for a list of strings whose convert binds nothing, so each row shows its layout
 * exactly as inflated and the string items are never read.
 */
package com.demo.lijiang.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ToutiseAddInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ToutiseAddInfoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
