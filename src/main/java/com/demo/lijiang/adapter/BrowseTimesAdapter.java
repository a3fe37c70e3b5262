/*
 * Shows one circular picture per URL in the response's userPictureURL list and loads each with
 * Glide. The item count and each bound URL come from the same list, so position n shows the nth
 * URL. The first item's picture has all its margins set to zero.
 */
package com.demo.lijiang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.BrowseTimesResponse;
import com.demo.lijiang.widgets.CircleImageView;

public class BrowseTimesAdapter extends RecyclerView.Adapter<BrowseTimesAdapter.ViewHolder> {
    private BrowseTimesResponse response;
    public BrowseTimesAdapter(BrowseTimesResponse response) {
        this.response = response;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView liulan;
        public CircleImageView photo1;
        public View view;


        public ViewHolder(View view) {
            super(view);
            this.view = view;
            liulan = (TextView) view.findViewById(R.id.liulan);
            photo1 = (CircleImageView) view.findViewById(R.id.photo1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item's root are not applied, and it
        // gets default layout params.
        View view  =View.inflate(parent.getContext(), R.layout.browsetimes_item,null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each item loads the URL at its own position into its view.
        Glide.with(holder.itemView.getContext())
                .load(response.userPictureURL.get(position)).placeholder(R.mipmap.none_content).error(R.mipmap.none_content)
                .fitCenter()
                .into(holder.photo1);

        // Only position 0 has its picture's margins cleared; other positions keep the margins from
        // the layout.
        if(position==0){
            setMargins(holder.photo1, 0, 0, 0, 0);

        }
    }

    //传入要设置的view以及左，上，右，下的值
    public void setMargins (View v, int l, int t, int r, int b) {
        // Margins change only when the view's layout params support them; otherwise the call does
        // nothing. requestLayout makes the new margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the same URL list that onBindViewHolder indexes, which keeps every
        // bound position within it.
        return response.userPictureURL.size();
    }




}
