/*
 * Adapter for a horizontal row of labels in which one position is drawn as selected, with a
 * highlight colour and a visible underline. A tap passes only the tapped position to the listener.
 * The highlight moves only when the host calls setSelectPos, which rebinds every row.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;

import java.util.List;

/**
 * 描述:库存审核页顶部的状态菜单（全部/待审核/...），横向排列，选中的一项高亮并显示下划线。
 * A click only reports the position; the host marks it selected with setSelectPos.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private List<String> data;
    /**
     * Starts at 0, so the first label is highlighted at first; it is not range-checked, and an
     * out-of-range value leaves no label highlighted.
     */
    private int selectPos = 0;
    private OnRecyclerViewItemClickListener itemOnClick = null;

    public MenuAdapter(List<String> data) {
        this.data = data;
    }

    public void setItemOnClick(OnRecyclerViewItemClickListener itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    /**
     * 设置选中项
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Rebinding every row is what clears the old highlight.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_toexamine_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.text.setText(data.get(position));
        boolean selected = position == selectPos;
        holder.text.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                selected ? R.color.company_blue : R.color.company_text));
        // INVISIBLE rather than GONE keeps the underline's space, so labels don't shift when the
        // selection moves.
        holder.line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, because
                // a row can move without being bound again; NO_POSITION is skipped.
                int pos = holder.getAdapterPosition();
                if (itemOnClick != null && pos != RecyclerView.NO_POSITION) {
                    itemOnClick.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data is shown as an empty menu instead of failing.
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        View line;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.menu_item_text);
            line = view.findViewById(R.id.menu_item_line);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
