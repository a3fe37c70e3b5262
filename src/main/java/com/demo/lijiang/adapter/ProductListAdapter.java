/*
 * Lists cooperative products, one row each, showing the name, booking conditions, settlement price
 * and a book-now button. Clicks are forwarded with the row's position: the button goes to
 * buyNowListener, while both the conditions text and the purchase-notice label go to
 * buyKnowListener. Both listeners must be set through their setters before any click.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.resutl.findCooperativeProductResult;
import com.demo.lijiang.utils.StringUtil;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {
    private Context context;
    private List<findCooperativeProductResult> data;
    /**
     * Both fields are called from the click handlers without null checks.
     */
    public buyNowListener buyNow;
    public buyKnowListener buyKnow;

    public ProductListAdapter(Context context, List<findCooperativeProductResult> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_product_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductListAdapter.ViewHolder holder, final int position) {
        //产品名称
        holder.proListTitle.setText(data.get(position).getProductName());
        //预定须知
        if(!StringUtil.isNullOrEmpty(data.get(position).getAdvanceBookingConditions())){
            holder.proListOrder.setText(data.get(position).getAdvanceBookingConditions());
        } else {
            // With no conditions, the text the layout was inflated with is restored. A recycled
            // row therefore never shows another product's conditions.
            holder.proListOrder.setText(holder.proListOrderDefault);
        }
        //价格
        holder.proListPrice.setText("¥ "+data.get(position).getSettlementPrice());
        //立即预定
        holder.proListBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position given to this bind. The listener is replaced on every bind,
                // so it follows the row that currently holds the view.
                buyNow.buyNowOnClickPosition(position);
            }
        });
        //预订须知
        holder.proListOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the conditions text and clicking the notice label both lead to the same
                // buyKnow callback.
                buyKnow.buyKnowOnClickPosition(position);
            }
        });

        //购买须知
        holder.proListBuyKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyKnow.buyKnowOnClickPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor, so that list must not
        // be null.
        return data.size();
    }


    //立即预定点击事件回调接口
    public void setbuyNowListener(buyNowListener buyNow){
        this.buyNow = buyNow;
    }

    //预定须知点击事件回调接口
    public void setbuyKnowListener(buyKnowListener buyKnow){
        this.buyKnow = buyKnow;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView proListTitle;
        private final TextView proListOrder;
        private final TextView proListBuyKnow;
        private final TextView proListPrice;
        private final Button proListBookNow;
        /**
         * The conditions view's layout text, used as the fallback when a product has no booking
         * conditions.
         */
        private final CharSequence proListOrderDefault;

        public ViewHolder(View view) {
            super(view);
            proListTitle = view.findViewById(R.id.tv_pro_list_ad_title);
            proListOrder = view.findViewById(R.id.tv_pro_list_ad_order);
            // Read right after lookup and before any bind can overwrite the text. This keeps the
            // layout's own value.
            proListOrderDefault = proListOrder.getText();
            proListBuyKnow = view.findViewById(R.id.tv_pro_list_ad_buy_know);
            proListPrice = view.findViewById(R.id.tv_pro_list_ad_price);
            proListBookNow = view.findViewById(R.id.bt_pro_list_ad_price_book_now);
        }
    }
    //立即预定点击回调时间接口
    public interface buyNowListener{
        /**
         * Receives the adapter position of the row whose book-now button was clicked.
         */
        void buyNowOnClickPosition(int postion);
    }

    //预定须知点击回调事件接口
    public interface buyKnowListener{
        /**
         * Receives the adapter position of the row whose conditions text or notice label was
         * clicked.
         */
        void buyKnowOnClickPosition(int position);
    }
}
