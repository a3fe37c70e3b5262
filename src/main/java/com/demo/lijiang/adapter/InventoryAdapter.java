/*
 * Lists real-name entries, each with a name, an id text and a face image loaded by Glide, using
 * the row layout passed to the BaseRecyclerViewAdapter superclass. Each row's delete control
 * reports its row position to a delete listener that callers set separately.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.resutl.RealNameMessageBean;

import java.util.List;

public class InventoryAdapter extends BaseRecyclerViewAdapter<RealNameMessageBean> {

    private OnDeleteClickLister mDeleteClickListener;

    public InventoryAdapter(Context context, List<RealNameMessageBean> datas) {
        super(context, datas, R.layout.rv_company_order_adapter);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, RealNameMessageBean item, int position, Context mContext) {

        View editBtn = viewHolder.getView(R.id.tv_comper_order_delete_new);
        // The position is stored on the view at every bind and read back at click time. A recycled
        // view therefore reports the row it shows now, not the row it was first bound to.
        editBtn.setTag(position);
        // Attaches the click listener only once per view, and later binds just refresh the tag.
        // Clicks that happen before setOnDeleteClickListener is called are ignored.
        if (!editBtn.hasOnClickListeners()) {
            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(view, (int) view.getTag());
                    }
                }
            });
        }
        TextView tv_comper_order_name = (TextView) viewHolder.getView(R.id.tv_comper_order_name);
        TextView tv_comper_order_number = (TextView) viewHolder.getView(R.id.tv_comper_order_number);
        ImageView iv_comper_order_image = (ImageView) viewHolder.getView(R.id.iv_comper_order_image);


        tv_comper_order_name.setText(item.getName());
        tv_comper_order_number.setText(item.getId());
        // AUTOMATIC lets Glide choose per source what to keep in its disk cache.
        Glide.with(mContext).load(item.getFaceUrl()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_comper_order_image);

    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        mDeleteClickListener = deleteClickListener;

    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }

}
