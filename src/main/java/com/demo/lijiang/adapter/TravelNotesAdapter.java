/*
 * Builds a two-level list: each outer row shows a category title above an inner RecyclerView laid
 * out with FlowLayoutManager, whose FlowAdapter shows the category's entries as tappable text
 * items. Selection lives on the data as each entry's isSelect flag, so it outlives the inner
 * adapters that every bind creates anew. Within one category a tap selects the tapped entry,
 * clears the one FlowAdapter last recorded, and redraws that inner list.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.config.FlowLayoutManager;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.utils.Product;

import java.util.List;

public class TravelNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Read by position both for binding and for getTitle; the list is held as given, so changes to
     * it appear after a notify call.
     */
    private List<Product.Classify> classifies;


    public TravelNotesAdapter(Context context, List<Product.Classify> classifies) {
        this.context = context;
        this.classifies = classifies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(View.inflate(context, R.layout.travelnotes_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductHolder productHolder = (ProductHolder) holder;
        Product.Classify classify = classifies.get(position);
        FlowLayoutManager manager = new FlowLayoutManager();
        //标题
        productHolder.title.setText(classify.title);
        // Recycled holders keep their decorations, so the tag marks a holder that already has its
        // 10dp spacing; without this check each rebind would add another SpaceItemDecoration and
        // the gaps would keep growing.
        if (productHolder.itemView.getTag() == null) {
            productHolder.des.addItemDecoration(new SpaceItemDecoration(dp2px(10)));
            productHolder.itemView.setTag("item");
        }
        // A new layout manager and a new FlowAdapter are attached on every bind. A FlowAdapter
        // restores its in-memory selection from the isSelect flags that stay on the data
        // objects.
        productHolder.des.setLayoutManager(manager);
        //子项
        productHolder.des.setAdapter(new FlowAdapter(classify.des));
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private RecyclerView des;

        public ProductHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            des = (RecyclerView) view.findViewById(R.id.des);

        }
    }

    //根据位置获取集合中数据的title属性
    public String getTitle(int position) {
        return classifies.get(position).title;
    }


    @Override
    public int getItemCount() {
        return classifies.size();
    }


    /**
     * Inner adapter for one category's entries; it draws each entry from its isSelect flag and
     * keeps one tapped entry as the current selection.
     */
    class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Product.Classify.Des> list;
        /**
         * The selected entry in this category's list. It is null while no entry is selected.
         */
        private Product.Classify.Des selectDes;

        public FlowAdapter(List<Product.Classify.Des> list) {
            this.list = list;
            // Scans every entry, so if several arrive with isSelect true the last of them becomes
            // selectDes and a later tap clears only that one.
            for (Product.Classify.Des d : list) {
                if (d.isSelect) {
                    selectDes = d;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(context, R.layout.flow_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView view = ((MyHolder) holder).text;
            final Product.Classify.Des des = list.get(position);


            // 判断当前数据对象（des）的isSelect属性是否true
            if (des.isSelect) {
                view.setBackground(context.getResources().getDrawable(R.drawable.product_item_select_back));
                view.setTextColor(context.getResources().getColor(R.color.white));
            } else {//非选中状态
                view.setBackground(context.getResources().getDrawable(R.drawable.product_item_back));

            }

            view.setText(des.des);

            // 给子项View设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Example: A is selected and B is tapped, so A's flag is cleared, B's is set
                    // and selectDes becomes B; tapping A itself skips the clearing and leaves A
                    // selected, so a tap never deselects.
                    if (des != selectDes) {//点击了一个新的
                        if (selectDes != null) {//原来有选中，要取消之前的选中状态
                            selectDes.isSelect = false;
                        }
                    }
                    // 要改变选中的数据对象，选中为true
                    des.isSelect = true;
                    // 当前被点击的是选中的对象
                    selectDes = des;
                    // Rebinds every entry of this category so both the old and the new selection
                    // redraw from their flags.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView text;

            public MyHolder(View view) {
                super(view);
                text = (TextView) view.findViewById(R.id.flow_text);
            }
        }
    }

    /**
     * Converts dp to pixels with the display density; 10dp at density 2.0 gives 20 pixels, and the
     * int cast drops any fraction.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

}
