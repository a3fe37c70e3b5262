package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Generic list adapter: every row inflates the one item layout given to the constructor and is
 * bound by the subclass in onBindData, through a RecyclerViewHolder that caches the row's views.
 * The list is the caller's own instance; a null list shows no rows.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private int mLayoutId;

    /**
     * The list is stored, not copied, so changes the caller makes to it show here after a notify
     * call.
     */
    public BaseRecyclerViewAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params, while RecyclerView
        // attaches the row itself; attaching here too would add it twice.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Reached only when getItemCount was above zero, so a null mDatas is never read here.
        onBindData(holder, mDatas.get(position), position, mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Fills one row: holder gives the row's views by id, item is the element at position.
     */
    protected abstract void onBindData(RecyclerViewHolder holder, T item, int position, Context context);
}
