/*
 * Shows ticket orders, each row holding a nested RecyclerView of its certificates driven by a
 * ChildInfoAdapter, a switch that rebuilds that child list in mode "1" or "2", and a select-all
 * box. The outer adapter keeps one madapter field and the pos and pos1 fields for all rows:
 * binding, the switch, the select-all listener and child check callbacks each overwrite them.
 * Checked certificates are added to or removed from the static PublicConfig.listBeans, so
 * selection state lives outside the adapter. type is shared too, so the mode last chosen by any
 * row's switch is used by later binds.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.cresponse.fastTicketResponse;

import java.util.List;

public class FastTicketAdapters extends RecyclerView.Adapter<FastTicketAdapters.ViewHolder> implements ChildInfoAdapter.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    private Context context;
    private List<fastTicketResponse> list;
    /**
     * The child adapter last created or picked by any row; the switch, binding and the select-all
     * listener reassign it before use.
     */
    ChildInfoAdapter madapter;

    /**
     * pos records the row whose select-all box fired (binding also sets it) and pos1 the last
     * child row checked, in any row; onCheckedChanged reads both.
     */
    int pos;
    int pos1;
    /**
     * Mode handed to every new ChildInfoAdapter: starts at "1", and any row's switch sets it to
     * "1" when on and "2" when off, which later binds of all rows then use.
     */
    String type="1";

    public FastTicketAdapters(Context context, List<fastTicketResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fastticket_item, parent, false);
        return new FastTicketAdapters.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int positions) {

        // The switch builds a new child adapter, which takes over the check listener of the one it
        // replaces, and reassigns madapter.
        holder.mSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type="1";
                    // positions is the index captured at bind time, so the switch rebuilds the
                    // certificate list of the order this row showed then.
                    madapter = new ChildInfoAdapter(context, list.get(positions).orderResponseList.get(0).certificateResponseList,type);
                    // The current adapter is read from the RecyclerView before setAdapter replaces
                    // it, so its listener can be carried over; the cast needs that adapter to be a
                    // ChildInfoAdapter.
                    madapter.setOnItemClickListener(((ChildInfoAdapter) holder.recyclerView.getAdapter()).mOnItemClickListener);
                    holder.recyclerView.setAdapter(madapter);
                    madapter.notifyDataSetChanged();
                } else {
                    type="2";
                    madapter = new ChildInfoAdapter(context, list.get(positions).orderResponseList.get(0).certificateResponseList,type);
                    madapter.setOnItemClickListener(((ChildInfoAdapter) holder.recyclerView.getAdapter()).mOnItemClickListener);
                    holder.recyclerView.setAdapter(madapter);
                    madapter.notifyDataSetChanged();
                }

            }
        });
        holder.number.setText(list.get(positions).orderBatchNO);
        // Both branches show orderPayStatusStr; only a status other than "Y" also sets the text
        // red.
        if (list.get(positions).orderPayStatus.equals("Y")) {
            holder.status.setText(list.get(positions).orderResponseList.get(0).orderPayStatusStr);
        } else {
            holder.status.setText(list.get(positions).orderResponseList.get(0).orderPayStatusStr);
            holder.status.setTextColor(context.getResources().getColor(R.color.bg_red));
        }
        holder.voucherid.setText(list.get(positions).orderVoucherNo);
        holder.name.setText(list.get(positions).tackOrderName);
        holder.mingchen.setText(list.get(positions).orderResponseList.get(0).productName);
        if (list.get(positions).orderResponseList.get(0).timeQuantum != null) {
            holder.riqi.setText(list.get(positions).orderResponseList.get(0).timeQuantum);
        } else {
            holder.riqi.setText(list.get(positions).orderResponseList.get(0).arriveDT);
        }
        // The count after the unchecked label goes in weijian on the next line; 5 sold and 2
        // checked give 购票 5/已检 2/未检.
        holder.num.setText("购票 " + list.get(positions).orderResponseList.get(0).saleSum + "/已检 " + list.get(positions).orderResponseList.get(0).checkSum + "/未检 ");
        holder.weijian.setText(list.get(positions).orderResponseList.get(0).noCheckSum);

        // A fresh child adapter is made on every bind and replaces any adapter a recycled
        // RecyclerView still holds.
        madapter = new ChildInfoAdapter(context, list.get(positions).orderResponseList.get(0).certificateResponseList,type);

        holder.recyclerView.setAdapter(madapter);

        // Binding sets pos; the row's select-all listener sets pos and madapter to its own row
        // before handling.
        pos = positions;
        holder.allselect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                madapter = (ChildInfoAdapter) holder.recyclerView.getAdapter();
                pos = positions;
                // The outer onCheckedChanged runs only through this explicit call, after madapter
                // and pos have been pointed at this row.
                FastTicketAdapters.this.onCheckedChanged(buttonView, isChecked);
            }
        });
        // A null certificate list hides both header views; any other list, empty included, shows
        // them again, which recycled rows need.
        if (list.get(positions).orderResponseList.get(0).certificateResponseList == null) {
            holder.layout.setVisibility(View.GONE);
            holder.headerss.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            holder.headerss.setVisibility(View.VISIBLE);
        }

        // The listener goes on madapter, which is the adapter attached to this row.
        madapter.setOnItemClickListener(new ChildInfoAdapter.OnItemClickListener() {
            @Override
            public void onCheck(View view, int posi, boolean isCheck) {
                // A check on one certificate adds or removes the whole certificate list of this
                // order in PublicConfig.listBeans; pos1 records the tapped index only when it is
                // checked and its bean reports chosen.
                if (isCheck) {
                    if (list.get(positions).orderResponseList.get(0).certificateResponseList.get(posi).isChoosed()) {
                        pos1 = posi;
                        PublicConfig.listBeans.addAll(list.get(positions).orderResponseList.get(0).certificateResponseList);
                    } else {
                        PublicConfig.listBeans.removeAll(list.get(positions).orderResponseList.get(0).certificateResponseList);
                    }
                } else {
                    PublicConfig.listBeans.removeAll(list.get(positions).orderResponseList.get(0).certificateResponseList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Uses position both as the order index and the certificate index, e.g. position 2 reads
     * certificate 2 of order 2, so it must be valid in both lists; it then acts on whichever child
     * adapter madapter last pointed to.
     */
    @Override
    public void onCheck(View view, int position, boolean isCheck) {
        fastTicketResponse.OrderResponseListBean.CertificateResponseListBean listBeans = list.get(position).orderResponseList.get(0).certificateResponseList.get(position);
        madapter.initData(listBeans, isCheck);
        madapter.getSelected();
    }

    /**
     * Reads order pos with certificate pos1, which any row's child check may have set, so pos1
     * must be a valid index in that order's certificate list or get throws.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Applies select-all to madapter, which the row's listener sets to that row's child
        // adapter.
        madapter.selectedInit(isChecked);
        if (isChecked) {
            //使用状态
            if (list.get(pos).orderResponseList.get(0).certificateResponseList.get(pos1).useFlag.equals("0")) {
                if (list.get(pos).orderResponseList.get(0).certificateResponseList.get(pos1).isChoosed()) {
                    List<fastTicketResponse.OrderResponseListBean.CertificateResponseListBean> listBeans = list.get(pos).orderResponseList.get(0).certificateResponseList;

                } else {
                    PublicConfig.listBeans.removeAll(list.get(pos).orderResponseList.get(0).certificateResponseList);
                }
            }
        } else {
            PublicConfig.listBeans.removeAll(list.get(pos).orderResponseList.get(0).certificateResponseList);
        }
        List<fastTicketResponse.OrderResponseListBean.CertificateResponseListBean> listBeans = list.get(pos).orderResponseList.get(0).certificateResponseList;
    }

    /**
     * Static, so it holds only view references and no link to the outer adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * headerss and layout are always shown or hidden together in binding.
         */
        LinearLayout headerss, layout;
        TextView number;
        Switch mSwitch1;
        CheckBox allselect;

        TextView status;
        TextView num;

        TextView voucherid;
        TextView name;
        TextView mingchen;
        TextView riqi;
        TextView weijian;

        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            headerss = view.findViewById(R.id.headerss);
            layout = view.findViewById(R.id.headers);
            number = view.findViewById(R.id.number);
            mSwitch1 = view.findViewById(R.id.mSwitch1);
            allselect = view.findViewById(R.id.allselect);

            status = view.findViewById(R.id.status);
            num = view.findViewById(R.id.num);
            voucherid = view.findViewById(R.id.voucherid);
            name = view.findViewById(R.id.name);
            mingchen = view.findViewById(R.id.mingchen);
            riqi = view.findViewById(R.id.riqi);
            weijian = view.findViewById(R.id.weijian);

            recyclerView = view.findViewById(R.id.recyclerView);
            // Each row gets its own layout manager; auto-measure lets the nested list take the
            // height of its content inside the row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);


        }
    }
}
