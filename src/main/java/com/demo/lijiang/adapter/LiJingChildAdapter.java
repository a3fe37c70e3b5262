/*
 * Shows Lijiang items one row per entry, each row using the item's document content as its title.
 * The view type doubles as the layout resource. getItemViewType returns it, onCreateViewHolder
 * inflates it and maps it to ChildViewHolder, and onBindViewHolder hands off to that holder's
 * bindHolder. A row click is passed to the optional item listener.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.IntoLijiangItemResponse;

import java.util.ArrayList;
import java.util.List;

public class LiJingChildAdapter extends RecyclerView.Adapter<LiJingChildAdapter.ChildHolder> {
    List<String> mData = new ArrayList<>();
    Context mContext;
    List<IntoLijiangItemResponse> lijiangData;

    public LiJingChildAdapter(Context context, List<IntoLijiangItemResponse> data) {
        mContext = context;
        lijiangData = data;
    }

    /**
     * getItemCount needs lijiangData, which only the other constructor sets.
     */
    public LiJingChildAdapter(Context context) {
        mContext = context;
    }

    public void setData() {
    }

    @Override
    public int getItemCount() {
        return lijiangData.size();
    }

    @Override
    public ChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        // Any view type other than the single row layout is rejected with an
        // UnsupportedOperationException. Adding a new kind of row needs a case here and a matching
        // value from getItemViewType.
        switch (viewType) {
            case R.layout.item_lijing_child:
                return new ChildViewHolder(view);
            default:
                throw new UnsupportedOperationException("没有这个type");
        }
    }

    @Override
    public void onBindViewHolder(ChildHolder holder, int position) {
        if (holder instanceof ChildViewHolder) {
            ((ChildViewHolder) holder).bindHolder(lijiangData, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_lijing_child;
    }

    /**
     * These are non-static inner classes, so each holder keeps a reference to the adapter and
     * reads mItemClickListener when a click happens.
     */
    public class ChildHolder extends RecyclerView.ViewHolder {

        public ChildHolder(View itemView) {
            super(itemView);
        }
    }

    public class ChildViewHolder extends ChildHolder {

        public ChildViewHolder(View itemView) {
            super(itemView);
        }

        public void bindHolder(List<IntoLijiangItemResponse> lijiangData, final int position) {
            LinearLayout linearLayout = itemView.findViewById(R.id.layout);
            TextView title = itemView.findViewById(R.id.title);
            ImageView iv_lijiang = itemView.findViewById(R.id.iv_lijiang);
            TextView tv_lijiang_paragraph = itemView.findViewById(R.id.tv_lijiang_paragraph);
            title.setText(lijiangData.get(position).getDocumentContent());
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is checked at click time rather than bind time, so a listener
                    // set after binding still gets clicks. It is always passed an empty string.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick("");
                    }
                }
            });


        }


    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        public abstract void onItemClick(String Data);
    }
}
