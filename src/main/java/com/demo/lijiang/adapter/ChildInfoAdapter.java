/*
 * Shows ticket or certificate entries, each with a status label and a check box, and keeps each
 * entry's checked state in a HashMap keyed by the entry bean. The constructor seeds that map
 * through selectedInit. onBindViewHolder reads the map to restore each box, and the box's change
 * listener writes back to the map, to the bean's choosed flag and to the registered
 * OnItemClickListener. getSelected counts the true values for the current list. The type string
 * picks which status rules the label follows.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.cresponse.fastTicketResponse;

import java.util.HashMap;
import java.util.List;

//带复选框的列表
public class ChildInfoAdapter extends RecyclerView.Adapter<ChildInfoAdapter.ViewHolder> {

    private Context context;

    private List<fastTicketResponse.OrderResponseListBean.CertificateResponseListBean> list;

    /**
     * Every bean in list needs an entry before it is bound or counted, because getting a missing
     * key returns null, and unboxing that null in an if throws NullPointerException.
     */
    private HashMap<fastTicketResponse.OrderResponseListBean.CertificateResponseListBean, Boolean> hashMap;

    public OnItemClickListener mOnItemClickListener;
    String type;

    public ChildInfoAdapter(Context context, List<fastTicketResponse.OrderResponseListBean.CertificateResponseListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
        // Putting false for every item here gives each entry a map entry before the first bind.
        selectedInit(false);

    }

    /**
     * 初始化map
     */
    public void selectedInit(Boolean isSelect) {
        // The map is created only on the first call. Later calls overwrite the states of the
        // current items, so selectedInit(true) works as select-all and selectedInit(false) as
        // clear-all.
        if (hashMap == null) {
            hashMap = new HashMap<fastTicketResponse.OrderResponseListBean.CertificateResponseListBean, Boolean>();
        }
        if (list != null) {
            for (fastTicketResponse.OrderResponseListBean.CertificateResponseListBean bean : list) {
                hashMap.put(bean, isSelect);
            }
        }
        // A full refresh makes the visible check boxes rebind from the updated map.
        notifyDataSetChanged();
    }

    /**
     * 获取选中的数量
     */
    public int getSelected() {
        int number = 0;
        // This loops over list without a null check, so it needs a non-null list, unlike
        // getItemCount.
        for (fastTicketResponse.OrderResponseListBean.CertificateResponseListBean bean : list) {
            if (hashMap.get(bean)) {
                number++;
            }
        }
        return number;
    }

    public void initData(fastTicketResponse.OrderResponseListBean.CertificateResponseListBean certificateResponseListBean, Boolean isSelect) {
        // Changes one entry's state without a refresh, so the visible boxes only show it after the
        // next bind.
        hashMap.put(certificateResponseListBean, isSelect);
    }

    public interface OnItemClickListener {
        void onCheck(View view, int position, boolean isChecked);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with parent for layout params but not attached, since RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.menu_info_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Type "1" shows the check state only for paid, unchecked items; the name text is filled
        // for every item of either type, after the check state.
        if (type.equals("1")) {
            if (list.get(position).orderPayStatus.equals("已支付")) {
                if (list.get(position).useFlag.equals("0")) {
                    holder.isjiancha.setText("未检");
                    holder.isjiancha.setVisibility(View.VISIBLE);
                    holder.selected.setVisibility(View.VISIBLE);
                } else {
                    holder.selected.setVisibility(View.GONE);
                    holder.isjiancha.setVisibility(View.GONE);
                }
            } else {
                holder.selected.setVisibility(View.GONE);
                holder.isjiancha.setVisibility(View.GONE);
            }
        } else {
            // For other types, a paid entry that is not returned and not yet used shows 未检 with a
            // box. A used one shows 已检 on the red background, a returned one shows 已退, and an
            // unpaid one shows 未支付, the last two on the white background.
            if (list.get(position).orderPayStatus.equals("已支付")) {
                if (list.get(position).returnFlag.equals("0")) {
                    if (list.get(position).useFlag.equals("0")) {
                        holder.isjiancha.setText("未检");
                        holder.selected.setVisibility(View.VISIBLE);
                    } else {
                        holder.isjiancha.setText("已检");
                        holder.selected.setVisibility(View.GONE);
                        holder.isjiancha.setBackgroundResource(R.drawable.jianpiao_hong);
                    }
                } else {
                    holder.isjiancha.setText("已退");
                    holder.isjiancha.setBackgroundResource(R.drawable.jianpiao_bai);
                    holder.selected.setVisibility(View.GONE);
                }
            } else {
                holder.isjiancha.setText("未支付");
                holder.isjiancha.setBackgroundResource(R.drawable.jianpiao_bai);
                holder.selected.setVisibility(View.GONE);
            }
        }
        // The label prefers certificateName with certificateNo. Without a name it uses
        // barcodeMappingNO with barcodeNo, or barcodeNo alone when there is no mapping number.
        if (list.get(position).certificateName != null) {
            holder.mingzi.setText(list.get(position).certificateName + " | " + list.get(position).certificateNo);
        } else {
            if (list.get(position).barcodeMappingNO == null) {
                holder.mingzi.setText(list.get(position).barcodeNo);
            } else {
                holder.mingzi.setText(list.get(position).barcodeMappingNO + " | " + list.get(position).barcodeNo);
            }
        }

        //解决holder错乱
        if (mOnItemClickListener != null) {
            holder.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The bean flag and the callback use the holder's current layout position,
                    // read when the box changes, not the position captured at bind time.
                    int pos = holder.getLayoutPosition();
                    list.get(pos).setChoosed(isChecked);
                    mOnItemClickListener.onCheck(holder.selected, pos, isChecked);
                    hashMap.put(list.get(position), isChecked);
                }
            });
        }
        // The listener is attached before this runs, so when a recycled box's old state differs
        // from the map, setChecked here also fires onCheck.
        if (hashMap.get(list.get(position))) {
            holder.selected.setChecked(true);
        } else {
            holder.selected.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }


    /**
     * Looks up the three child views once per holder, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView isjiancha;
        TextView mingzi;
        CheckBox selected;

        public ViewHolder(View itemView) {
            super(itemView);

            isjiancha = itemView.findViewById(R.id.isjiancha);
            mingzi = itemView.findViewById(R.id.mingzi);
            selected = itemView.findViewById(R.id.selected);
        }
    }


}
