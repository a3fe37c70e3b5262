/*
 * Shows one row per visitor in the contacts list of a single ticket-strategy entry, with the
 * visitor's name and certificate number, and lets each row delete its visitor. A delete edits the
 * shared data list in place, tells the RecyclerView which row went, then hands the whole list and
 * the current index to DeletePeopleListener so the caller can react. setPos only changes which
 * entry is read, and it sends no notification, so the caller has to refresh the adapter after
 * calling it.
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

/**
 * Lists the visitors of one entry of data, the one at index pos, which ProceNumberAdapter sets to
 * the position its row is bound to; every row reads data.get(pos).contactsPersonInfoss, so pos must
 * be a valid index whenever the list is laid out.
 */
public class ShowPeopleInfoAdapter extends RecyclerView.Adapter<ShowPeopleInfoAdapter.ViewHolder>{

    private Context context;
    private List<TouristRouteResponse.ProductPriceListBean.TouristTicketChildStrategyListBean> data;
    private int pos;
    private DeletePeopleListener deletePeopleListener;
    public ShowPeopleInfoAdapter(Context context, List<TouristRouteResponse.ProductPriceListBean.TouristTicketChildStrategyListBean> data, int pos) {
        this.context = context;
        this.data = data;
        this.pos = pos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tourise_persons_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The label shows the bind position, so the first visitor reads 游客：0.
        viewHolder.youkeNO.setText("游客："+position);
        viewHolder.youkeName.setText(data.get(pos).contactsPersonInfoss.get(position).frequentContactsName);
        viewHolder.youkeId.setText(data.get(pos).contactsPersonInfoss.get(position).certificateNo);
        viewHolder.youkeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than taken from the captured position,
                // because earlier deletes shift the rows. NO_POSITION means the row is leaving the
                // layout, so the click is dropped.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                data.get(pos).contactsPersonInfoss.remove(adapterPosition);
                ShowPeopleInfoAdapter.this.notifyItemRemoved(adapterPosition);
                // setDeletePeopleListener must have been called before any delete, because the
                // listener is used here without a null check.
                deletePeopleListener.afterDelete(data,pos);

            }
        });
    }
    public void setDeletePeopleListener(DeletePeopleListener deletePeopleListener){
        this.deletePeopleListener = deletePeopleListener;
    }
    public void setPos(int pos){
        this.pos = pos;
    }
    @Override
    public int getItemCount() {
        // The count follows the current entry's list, so both deletes and setPos change it.
        return data.get(pos).contactsPersonInfoss.size();
    }
    public interface DeletePeopleListener{
        void afterDelete(List<TouristRouteResponse.ProductPriceListBean.TouristTicketChildStrategyListBean> data, int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView youkeNO;//游客编号
        private final TextView youkeName;//游客名字
        private final TextView youkeId;//游客身份证件
        private final TextView youkeDelete;//删除此游客
        public ViewHolder(View view) {
            super(view);
            youkeNO = (TextView) view.findViewById(R.id.youke);
            youkeName = (TextView) view.findViewById(R.id.name);
            youkeId = (TextView) view.findViewById(R.id.shenfenzheng);
            youkeDelete = (TextView) view.findViewById(R.id.check_status_img);
        }
    }
}
