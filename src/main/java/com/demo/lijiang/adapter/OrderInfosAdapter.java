/*
 * A RecyclerView adapter with no rows. It reports zero items, so RecyclerView never asks it to
 * create or bind a holder.
 */
package com.demo.lijiang.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class OrderInfosAdapter extends RecyclerView.Adapter{


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }




}
