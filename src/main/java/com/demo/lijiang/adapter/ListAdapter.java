/*
 * Shows a fixed card list from parallel data passed into the constructor: text lists for content,
 * user names and like counts, and drawable id arrays for the main and avatar images. Row count
 * comes from contentlist alone, and each row reads the same index from all five sources.
 * onCreateViewHolder inflates list_item0, and ViewHolder looks up each view once. onBindViewHolder
 * fills the row, gives the second card a top margin and forwards taps to the listener set through
 * setItemOnClick.
 */
package com.demo.lijiang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
    /**
     * The five data sources are indexed in step. Every other list and array must be at least as
     * long as contentlist, or binding throws.
     */
    private List<String> contentlist = null;
    private List<String> headusername;
    private List<String> dianzanlist;
    private int[] contentimge;
    private int[] headimage;
    private ListAdapter.OnRecyclerViewItemClickListener itemOnClick = null;

    //listAdapter的构造函数,传入数据
    public ListAdapter(List<String> contentlist,int[] contentimge, List<String> headusername,  List<String> dianzanlist,int[] headimage) {
        // The lists and arrays are stored as given. Changes made to them later are shown only
        // after the adapter is notified.
        this.contentlist = contentlist;
        this.contentimge = contentimge;
        this.headusername=headusername;
        this.dianzanlist=dianzanlist;
        this.headimage=headimage;
    }

    //设置点击事件监听，在onBindViewHolder中为每一个Item的View使用
    public void setItemOnClick(ListAdapter.OnRecyclerViewItemClickListener itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    @NonNull
    @Override
    public ListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder，返回每一项的布局
        View view = View.inflate(parent.getContext(), R.layout.list_item0, null);
        // View.inflate with a null parent drops the root's layout params from list_item0; the
        // card's params are rebuilt in onBindViewHolder.
        ListAdapter.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    //创建内部类，并实现 RecyclerView.ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView Novel_imag;
        public TextView commodity_name;
        public TextView headusernames;
        public TextView dianzanlists;
        public View view;


        public ImageView headimages;

        public CardView card_view;

        /**
         * Looks up each child view once per holder, so binding does no further findViewById calls.
         */
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            card_view = view.findViewById(R.id.card_view);
            Novel_imag = view.findViewById(R.id.Novel_imag);
            commodity_name = view.findViewById(R.id.commodity_name);
            headusernames = view.findViewById(R.id.headusernames);
            dianzanlists = view.findViewById(R.id.dianzanlists);
            headimages=view.findViewById(R.id.headimages);
        }
    }

    //onBindViewHolder 里的 position 即等于Item的下标，通过这个position给每一个Item的控件设定数据
    @Override
    public void onBindViewHolder(@NonNull ListAdapter.ViewHolder holder, final int position) {
        // Images come from drawable resource ids, so no loading happens here.
        holder.Novel_imag.setImageResource(contentimge[position]);
        holder.commodity_name.setText(contentlist.get(position));
        holder.headusernames.setText(headusername.get(position));
        holder.dianzanlists.setText(dianzanlist.get(position));
        holder.headimages.setImageResource(headimage[position]);

        // The listener must be set through setItemOnClick before the first tap, because onClick
        // calls it directly with the bound position.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnClick.onItemClick(view, position);
            }
        });
        // Only the second row (position 1) gets a 30 px top margin. setMargins takes pixels, not
        // dp.
        if (position==1){

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(holder.card_view.getLayoutParams());
            linearParams.setMargins(0,30,0,0);

            holder.card_view.setLayoutParams(linearParams);
        }else {
            // Other rows reset the margin to 0, because a recycled holder may still carry the 30
            // px margin from position 1.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(holder.card_view.getLayoutParams());
            linearParams.setMargins(0,0,0,0);

            holder.card_view.setLayoutParams(linearParams);
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the size of contentlist alone.
        return contentlist.size();
    }

    //点击事件的编写
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
