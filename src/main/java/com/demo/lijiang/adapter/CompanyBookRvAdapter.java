/*
 * Shows cooperative suppliers as cards in a RecyclerView and opens ProductListActivity for the
 * tapped one. onCreateViewHolder inflates rv_company_book, ViewHolder looks its views up once, and
 * onBindViewHolder fills them from the supplier at that position, taking both prices from the
 * first product in its list. The list given to the constructor is kept by reference, so
 * getItemCount and binding read whatever the caller later puts in it.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.request.findCooperativeSupplierAndProductResult;
import com.demo.lijiang.view.company.cactivity.ProductListActivity;

import java.util.List;

public class CompanyBookRvAdapter extends RecyclerView.Adapter<CompanyBookRvAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; after changing it the caller must notify the adapter for the rows to
     * update.
     */
    private List<findCooperativeSupplierAndProductResult.SupplierAndProductListBean> data;

    public CompanyBookRvAdapter(Context context, List<findCooperativeSupplierAndProductResult.SupplierAndProductListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout's own size params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.rv_company_book, parent, false);
        return new CompanyBookRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).load(data.get(position).getMainPicture()).into(holder.bookImage);
        holder.bookTitle.setText(data.get(position).getDestinationName());
        holder.bookA.setText(data.get(position).getLevel());
        // Both prices read product 0, so each supplier needs at least one product or this throws
        // IndexOutOfBoundsException; a settlement price of 120 shows as ¥120.
        holder.bookMoney.setText("¥" + data.get(position).getCooperativeProductResultList().get(0).getSettlementPrice());
        holder.bookMoneyGray.setText("¥" + data.get(position).getCooperativeProductResultList().get(0).getRackRatePrice());
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductListActivity.class);
                // Each id becomes a String through string concatenation, so the activity must read
                // String extras; a null id arrives as the text null.
                intent.putExtra("businessOrgId", "" + data.get(position).getBusinessOrgId());
                intent.putExtra("destinationType", "" + data.get(position).getDestinationType());
                intent.putExtra("destinationID", "" + data.get(position).getDestinationID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout item;
        private final ImageView bookImage;
        private final TextView bookTitle;
        private final TextView bookA;
        private final TextView bookMoney;
        private final TextView bookMoneyGray;

        public ViewHolder(@NonNull View view) {
            super(view);
            item = view.findViewById(R.id.cl_book_item_item);
            bookImage = view.findViewById(R.id.iv_book_item_image);
            bookTitle = view.findViewById(R.id.tv_book_item_title);
            bookA = view.findViewById(R.id.tv_book_item_a);
            bookMoney = view.findViewById(R.id.tv_book_item_money);
            bookMoneyGray = view.findViewById(R.id.tv_book_item_money_gray);
            bookMoneyGray.getPaint().setFlags(16);
        }
    }
}
