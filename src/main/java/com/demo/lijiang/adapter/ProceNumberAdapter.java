/*
 * Lists the ticket categories of a tourist route product, one row each. A row shows the name, the
 * price, the stock and real-name counts, and a quantity stepper bounded by the category's min and
 * max. Each row also has two buttons for adding people and an inner list of people already added.
 * The rows edit the caller's list in place: stepper changes write ticketNumber back, and the whole
 * list goes to DataChangeListener after each change. The three listeners must be set through their
 * setters before the user touches a row, because the callbacks call them without null checks.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.TouristRouteResponse;
import com.demo.lijiang.widgets.NumberSubAddView;

import java.util.List;

public class ProceNumberAdapter extends RecyclerView.Adapter<ProceNumberAdapter.ViewHolder> {
    private Context context;
    private List<TouristRouteResponse.ProductPriceListBean.TouristTicketChildStrategyListBean> data;
    /**
     * Each listener is invoked directly from row callbacks, so all three must be assigned before
     * interaction.
     */
    public GeneralPeopleListener generalPeopleListener;
    public AddPeopleListener addPeopleListener;
    public DataChangeListener dataChangeListener;

    /**
     * Position of the row whose people button was clicked last. Both click handlers write it
     * before calling their listener.
     */
    private int selectPosition = 0;

    //创建时的位置
    private int creatPos = 0;

    /**
     * The list is kept by reference, not copied. Quantity edits are therefore visible in the
     * caller's list, and the inner adapters read the same objects.
     */
    public ProceNumberAdapter(Context context, List<TouristRouteResponse.ProductPriceListBean.TouristTicketChildStrategyListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ProceNumberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.setmeal_prodect_money, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProceNumberAdapter.ViewHolder holder, final int position) {
        //默认不显示添加实名制人员信息和通用实名类人员信息
        holder.addPeople.setVisibility(View.GONE);
        // Both buttons start hidden on every bind, so a recycled holder does not carry over the
        // previous row's visibility.
        holder.generalPeople.setVisibility(View.GONE);

        //产品名称
        holder.productName.setText(data.get(position).touristTicketCategoryTypeName);
        //产品金额
        holder.productMoney.setText(data.get(position).price);
        //产品票量

        try {
            // Only a "Y" flag can show the buttons. If a count is not numeric, parseInt throws
            // into the empty catch, and any visibility already set before the failure stays.
            if (data.get(position).ShowSMZ.equals("Y")) {
                holder.addPeople.setVisibility(View.VISIBLE);
                holder.generalPeople.setVisibility(View.VISIBLE);

                // With stock "5" and real-name "3", the label reads "(库存5, 实名制3)/张". With stock
                // "0" and real-name "2", it reads "(实名制2)/张". Any other combination, such as a
                // real-name count of 0, hides both buttons and clears the label.
                int STOCK = Integer.parseInt(data.get(position).deductionStockCount);
                int SMZ = Integer.parseInt(data.get(position).realNameCount);
                if (STOCK > 0 && SMZ > 0) {
                    holder.productHaveTicket.setText("(库存" + data.get(position).deductionStockCount + ", 实名制" + data.get(position).realNameCount + ")/张");
                } else if (STOCK == 0 && SMZ > 0) {
                    holder.productHaveTicket.setText("(实名制" + data.get(position).realNameCount + ")/张");
                } else {
                    holder.addPeople.setVisibility(View.GONE);
                    holder.generalPeople.setVisibility(View.GONE);
                    holder.productHaveTicket.setText("");
                }

            } else {
                holder.addPeople.setVisibility(View.GONE);
                holder.generalPeople.setVisibility(View.GONE);
                holder.productHaveTicket.setText("");
            }
        }catch (Exception e){

        }

        // Records whether the checks above allowed the buttons, before the zero-quantity hide
        // below. This lets the stepper callback show them again when the quantity rises from 0.
        final boolean canShowPeople = holder.addPeople.getVisibility() == View.VISIBLE;

        //产品购买最大、最小数量
        holder.vitalNumber.setMinValue(data.get(position).ticketNumberMin);
        holder.vitalNumber.setMaxValue(data.get(position).ticketNumberMax);

        // A non-zero minimum raises a stored quantity that is below it. A user's choice at or
        // above the minimum is kept across binds.
        if (data.get(position).ticketNumberMin != 0 && data.get(position).ticketNumber < data.get(position).ticketNumberMin) {
            data.get(position).ticketNumber = data.get(position).ticketNumberMin;
        }
        holder.vitalNumber.setAmountValue(data.get(position).ticketNumber);
        // A zero quantity hides both buttons even when the category allows them. canShowPeople has
        // already kept that permission for later changes.
        if (data.get(position).ticketNumber == 0) {
            holder.addPeople.setVisibility(View.GONE);
            holder.generalPeople.setVisibility(View.GONE);
        }

        //实名制添加进去
        holder.vitalNumber.setOnAmountChangeListener(new NumberSubAddView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // The position is the one captured at this bind. The listener is replaced on each
                // bind, so it always edits the holder's current row.
                data.get(position).ticketNumber = amount;
                // The full list is pushed after every change, not just the changed row.
                dataChangeListener.update(data);
                // The buttons are shown only when the bind allowed them and the quantity is not zero.
                if (amount != 0&&canShowPeople) {
                    holder.addPeople.setVisibility(View.VISIBLE);
                    holder.generalPeople.setVisibility(View.VISIBLE);
                }else {
                    holder.addPeople.setVisibility(View.GONE);
                    holder.generalPeople.setVisibility(View.GONE);
                }
            }
        });

        //添加游客信息按钮接口
        holder.generalPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is recorded before the listener opens the people screen, and the list is
                // pushed afterwards.
                selectPosition = position;

                generalPeopleListener.showGeneralPeople(position);
                dataChangeListener.update(data);
            }
        });

        //添加实名制人员按钮接口
        holder.addPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;

                addPeopleListener.showAddlPeople(position);
                dataChangeListener.update(data);
            }
        });

        // The inner adapter shares the same data list and lists the people of the bound position,
        // whatever position the holder was created for, so it is pointed there and refreshed on
        // every bind.
        holder.showPeopleInfoAdapter.setPos(position);
        holder.showPeopleInfoAdapter.notifyDataSetChanged();

        //删除监听
        holder.showPeopleInfoAdapter.setDeletePeopleListener(new ShowPeopleInfoAdapter.DeletePeopleListener() {
            @Override
            public void afterDelete(List<TouristRouteResponse.ProductPriceListBean.TouristTicketChildStrategyListBean> data, int selectPosition) {
                //显示数据
                dataChangeListener.update(ProceNumberAdapter.this.data);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list, so the list must not be null.
        return data.size();
    }

    //添加游客信息按钮接口
    public void setGeneralPeopleListener(GeneralPeopleListener generalPeopleListener) {
        this.generalPeopleListener = generalPeopleListener;
    }

    public void setAddPeopleListener(AddPeopleListener addPeopleListener) {
        this.addPeopleListener = addPeopleListener;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * An inner class, so that it can read the adapter's context, data list and creation counter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView productName;
        private final TextView productMoney;
        private final TextView productHaveTicket;
        private final NumberSubAddView vitalNumber;
        private LinearLayout generalPeople;
        private LinearLayout addPeople;
        private final ShowPeopleInfoAdapter showPeopleInfoAdapter;
        private RecyclerView showPeople;

        public ViewHolder(View view) {
            super(view);
            productName = view.findViewById(R.id.tv_procect_name);
            productMoney = view.findViewById(R.id.tv_procect_money);
            productHaveTicket = view.findViewById(R.id.tv_procect_have_ticket);
            vitalNumber = view.findViewById(R.id.vn_min_max_number);
            generalPeople = view.findViewById(R.id.ll_general_people);
            addPeople = view.findViewById(R.id.ll_add_people);
            showPeople = view.findViewById(R.id.rv_show_youke_list);
            // Each inner RecyclerView needs its own LinearLayoutManager, because a layout manager
            // cannot be attached to two RecyclerViews.
            showPeople.setLayoutManager(new LinearLayoutManager(context));
            // The inner adapter gets the outer data list and the creation counter, so the counter
            // is advanced right after; onBindViewHolder then sets it to the bound position.
            showPeopleInfoAdapter = new ShowPeopleInfoAdapter(context, data,creatPos);
            creatPos++;
            showPeople.setAdapter(showPeopleInfoAdapter);
        }
    }

    //添加游客信息按钮点击事件回调
    public interface GeneralPeopleListener {
        /**
         * Receives the adapter position of the row whose general-people button was clicked.
         */
        void showGeneralPeople(int position);
    }

    public interface AddPeopleListener {
        /**
         * Receives the adapter position of the row whose real-name button was clicked.
         */
        void showAddlPeople(int position);
    }

    public interface DataChangeListener {
        /**
         * Receives the whole shared list, including every row's current ticketNumber.
         */
        void update(List<TouristRouteResponse.ProductPriceListBean.TouristTicketChildStrategyListBean> data);
    }
}
