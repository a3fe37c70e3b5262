/*
 * Holds a row view and caches its child views by id, so each found id is searched in the view tree
 * only once.
 */
package com.demo.lijiang.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    View getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found is stored as null, which reads as missing, so it is searched
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
