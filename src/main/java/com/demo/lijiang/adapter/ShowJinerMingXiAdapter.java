/*
 * Shows a numbered breakdown of a route's ticket categories, one row per entry in the given list,
 * with the category name, unit price and ticket count. Each row's two text views are found once
 * when its holder is created and reused on every bind.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.TouristRouteResponse;

import java.util.List;

public class ShowJinerMingXiAdapter extends RecyclerView.Adapter<ShowJinerMingXiAdapter.ViewHolder> {
    private int dataNumber = 0;
    private Context context;
    private List<TouristRouteResponse.ProductPriceListBean.TouristTicketChildStrategyListBean> data;
    public ShowJinerMingXiAdapter(Context context, List<TouristRouteResponse.ProductPriceListBean.TouristTicketChildStrategyListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jiner_mingxi_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.jinerName.setText((position+1)+". "+data.get(position).touristTicketCategoryTypeName);
        // Price and count are shown side by side, not multiplied, so a price of 50 with 2 tickets
        // reads ¥ 50 * 2.
        holder.jinerMoney.setText("¥ "+data.get(position).price+" * "+data.get(position).ticketNumber);
    }

    @Override
    public int getItemCount() {
        // The list from the constructor is read directly, so it must not be null, and changes to
        // it show only after the adapter is notified.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView jinerName;
        private final TextView jinerMoney;

        public ViewHolder(View view) {
            super(view);
            jinerName = view.findViewById(R.id.tv_jrmx_name);
            jinerMoney = view.findViewById(R.id.tv_jrmx_money);

        }
    }
}
