/*
 * Shows option rows, each with a label and an icon taken at the same index from a string list and
 * a resource-id array, plus a badge view. Binding records each row's badge in list so callers can
 * later fetch it with getitemView and change it from outside. Row clicks are forwarded to the
 * listener with the row position.
 */
package com.demo.lijiang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.utils.RecyclerUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeOptionsAdapter extends RecyclerView.Adapter<HomeOptionsAdapter.ViewHolder> {
    private List<String> dataList = null;
    /**
     * Read at the same index as dataList, so it must have at least as many entries as the label
     * list.
     */
    private int[] dataImgs;
    private String numbers;
    private OnRecyclerViewItemClickListener itemOnClick = null;
    private int pos;
    /** The badge view of each bound row, at the row's position. */
    private List<TextView> list = new ArrayList<>();
    public HomeOptionsAdapter(List<String> list, int[] dataImgs, String numbers) {
        this.dataList = list;
        this.dataImgs = dataImgs;
        this.numbers = numbers;
    }


    public void setItemOnClick(OnRecyclerViewItemClickListener itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    /**
     * Returns the badge bound at pos and remembers pos. An index past the recorded badges falls
     * back to the first badge and leaves pos unchanged, so at least one row must have been bound
     * before this is called.
     */
    public TextView getitemView(int pos) {
        if (list != null && list.size() > pos) {
            this.pos = pos;
            return list.get(pos);
        } else {
            return list.get(0);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.fragment_home_options_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textView.setText(dataList.get(position));
        holder.imageView.setImageResource(dataImgs[position]);
        // Each badge is stored at the position it is bound to.
        RecyclerUtils.putRowView(list, position, holder.waiting_estimate_xiaoxi);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setItemOnClick must be called before any row can
                // be clicked.
                itemOnClick.onItemClick(v, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks each row view up once, so binding only sets content on views it already holds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView imageView;
        public TextView textView;
        public TextView waiting_estimate_xiaoxi;
        public LinearLayout header;

        public ViewHolder(final View view) {
            super(view);
            this.view = view;
            imageView = view.findViewById(R.id.home_options_item_img);
            textView = view.findViewById(R.id.home_options_item_text);
            waiting_estimate_xiaoxi = view.findViewById(R.id.waiting_estimate_xiaoxi);
            header = view.findViewById(R.id.header);
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
