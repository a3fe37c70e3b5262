/*
 * Shows a list of strings where each row puts the same string into both of its text views and
 * reports taps on the whole row to a listener set through setItemOnClick.
 */
package com.demo.lijiang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;

import java.util.List;

public class WriteOderAdapter extends RecyclerView.Adapter<WriteOderAdapter.ViewHolder>{
    private List<String> dataList = null;

    public WriteOderAdapter(List<String> dataList) {
        this.dataList = dataList;
    }

    /**
     * Stays null until setItemOnClick is called; the row click handler calls it without a null
     * check, so it must be set before any row is tapped.
     */
    private OnRecyclerViewItemClickListener itemOnClick = null;

    public void setItemOnClick(OnRecyclerViewItemClickListener itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with a null root, so the row does not take layout parameters from the
        // RecyclerView parent.
        View view  = View.inflate( parent.getContext(),R.layout.writeoderlist_item,null);
        WriteOderAdapter.ViewHolder holder = new WriteOderAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.textView.setText(dataList.get(position));
        holder.textView1.setText(dataList.get(position));
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound; if items move without a rebind, the
                // listener receives that earlier position.
                itemOnClick.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView textView;
        public TextView textView1;
        public View view ;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            textView = (TextView) itemView.findViewById(R.id.tv1);
            textView1 = (TextView) itemView.findViewById(R.id.tv2);

        }
    }
    /**
     * Callback for row taps, given the tapped row view and its adapter position.
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int positon);
    }
}
