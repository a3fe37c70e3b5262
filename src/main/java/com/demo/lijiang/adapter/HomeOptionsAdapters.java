/*
 * Renders home option rows from a list of HomeReponse items; each item gives one row's label text
 * and icon resource. A row click reports the item's data id to the listener rather than its
 * adapter position, so the receiver can tell options apart whatever their order in the list.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.HomeReponse;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.utils.SharedPreferencesUtils;

import java.util.List;

public class HomeOptionsAdapters extends RecyclerView.Adapter<HomeOptionsAdapters.ViewHolder> {
    private List<HomeReponse> dataimages;
    private OnRecyclerViewItemClickListener itemOnClick = null;
    private Context context ;
    private UserInfos userInfo1 = null;
    public HomeOptionsAdapters(List<HomeReponse> list, Context context) {
        this.dataimages=list;
        this.context = context;

    }

    public void setItemOnClick(OnRecyclerViewItemClickListener itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.fragment_home_options_items, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // This runs for every bound row, so each bind does a shared-preferences read and parse.
        userInfo1 = SharedPreferencesUtils.getBeanByFastJson(context, "userInfos", "userInfos", UserInfos.class);
        holder.textView.setText(dataimages.get(position).getDataList());
        holder.imageView.setImageResource(dataimages.get(position).getDataImgs());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener's position parameter receives getDataid(), so a row whose data id
                // is 5 reports 5 wherever it sits. itemOnClick must be set before the first click
                // because it is not null-checked.
                itemOnClick.onItemClick(v, dataimages.get(position).getDataid());
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataimages.size();
    }

    /**
     * Looks each row view up once, so binding only sets text and image on views it already holds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView imageView;
        public TextView textView;
        public LinearLayout header;

        public ViewHolder(final View view) {
            super(view);
            this.view = view;
            imageView = view.findViewById(R.id.home_options_item_img);
            textView = view.findViewById(R.id.home_options_item_text);
            header = view.findViewById(R.id.header);
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
