/*
 * Binds Lijiang culture items into rows. Each row shows a title, a main photo loaded by Glide with
 * the same image used as placeholder and error, and an introduction text drawn over a tinted
 * background.
 */
package com.demo.lijiang.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.IntoLijiangItemResponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;

import java.util.List;

public class LijiangAdapter extends BaseQuickAdapter<IntoLijiangItemResponse, BaseViewHolder> {
    private BaseAdapterListener<IntoLijiangItemResponse> baseAdapterListener;

    public LijiangAdapter(int layoutResId, @Nullable List<IntoLijiangItemResponse> data, BaseAdapterListener<IntoLijiangItemResponse> baseAdapterListener) {
        super(layoutResId, data);
        this.baseAdapterListener = baseAdapterListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntoLijiangItemResponse item) {
        helper.setText(R.id.wenhua, item.getDocumentTitle());
        Glide.with(mContext)
                .load(item.getMainPhotoURLShow())
                .placeholder(R.mipmap.erro)
                .error(R.mipmap.erro)
                .into((ImageView) helper.getView(R.id.Novel_imag));
        helper.setText(R.id.content, item.getDocumentIntroduction());
        // 0x66000000 is black in ARGB with alpha 0x66, which is 102 of 255 or about 40% opacity.
        // Together with the white text colour set next, the introduction reads as light text on a
        // translucent dark band.
        helper.setBackgroundColor(R.id.content, 0x66000000);
        helper.setTextColor(R.id.content, Color.WHITE);
    }
}
