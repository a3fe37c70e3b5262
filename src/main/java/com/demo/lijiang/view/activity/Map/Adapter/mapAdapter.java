/*
 * Adapter over a plain list of strings that inflates the layout id passed in; convert writes
 * nothing into the row views, so each row shows only its layout's own content.
 */
package com.demo.lijiang.view.activity.Map.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class mapAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public mapAdapter(int textid, List<String> data) {
        super(textid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }




}
