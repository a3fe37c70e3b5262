/*
 * Lists the tourists of an order, one row per RealNameMessageBean, with name, id, a numbered label
 * and a face image, and lets the user remove a row. Removal edits the list passed in, which the
 * caller also holds, and then notifies the adapter so only that row animates out.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.resutl.RealNameMessageBean;

import java.util.List;

public class CompanyOrderListAdapter extends RecyclerView.Adapter<CompanyOrderListAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller; the delete button removes entries from this same list.
     */
    private List<RealNameMessageBean> data;

    public CompanyOrderListAdapter(Context context, List<RealNameMessageBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.rv_company_order_adapter, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.peopleName.setText(data.get(i).getName());
        viewHolder.peopleIdNumber.setText(data.get(i).getId());
        // Labels follow the bind position and count from one: position 0 shows 游客1 and position 2
        // shows 游客3.
        viewHolder.peopleNumber.setText("游客"+(i+1));
        Glide.with(context).load(data.get(i).getFaceUrl()).into(viewHolder.peopleHeadImage);

        // Set on every bind, so a recycled holder's old listener is replaced; it reads the
        // holder's current position rather than i.
        viewHolder.peopleDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list entry is removed before the adapter is told, so the count and the list
                // agree when the RecyclerView queries them. A second tap while the row is being
                // removed has no position and is ignored.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                data.remove(adapterPosition);
                notifyItemRemoved(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the five view references of one row so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView peopleNumber;
        private final TextView peopleName;
        private final ImageView peopleHeadImage;
        private final TextView peopleIdNumber;
        private final TextView peopleDelete;

        public ViewHolder(@NonNull View view) {
            super(view);
            peopleNumber = view.findViewById(R.id.tv_comper_order_number);
            peopleName = view.findViewById(R.id.tv_comper_order_name);
            peopleIdNumber = view.findViewById(R.id.tv_comper_order_id_number);
            peopleDelete = view.findViewById(R.id.tv_comper_order_delete);
            peopleHeadImage = view.findViewById(R.id.iv_comper_order_image);
        }
    }
}
