/*
 * Lists scenic spots that need a session or time slot picked. Each row shows the spot's chosen
 * time, or a prompt when none is chosen. A row tap is reported to timeSelectListener with the
 * bound position, so the caller can open a picker and write the choice back into the list before
 * refreshing. A property containing CC marks a session spot and one containing SD marks a
 * time-slot spot.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.resutl.findCooperativeProductResult;
import com.demo.lijiang.utils.StringUtil;

import java.util.ArrayList;

public class TimeSelectAdapter extends RecyclerView.Adapter<TimeSelectAdapter.ViewHolder> {

    private Context context;
    private ArrayList<findCooperativeProductResult.ScenicSpotsResultListBean> scenicSpotsResultList;
    private timeSelectListener selectListener;
    private timeSelectShowListener showListener;

    public TimeSelectAdapter(Context context, ArrayList<findCooperativeProductResult.ScenicSpotsResultListBean> scenicSpotsResultList) {
        this.context = context;
        this.scenicSpotsResultList = scenicSpotsResultList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.time_select_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.selectTitle.setText(scenicSpotsResultList.get(position).getScenicSpotsShortName());
        // With no time chosen, CC is checked before SD, so a property containing both gets the
        // session prompt. A null property throws on contains.
        if (StringUtil.isNullOrEmpty(scenicSpotsResultList.get(position).getTimeSelect()) && scenicSpotsResultList.get(position).getScenicSpotsProperty().contains("CC")) {
            holder.selecttime.setText("请选择场次");
        } else if (StringUtil.isNullOrEmpty(scenicSpotsResultList.get(position).getTimeSelect()) && scenicSpotsResultList.get(position).getScenicSpotsProperty().contains("SD")) {
            holder.selecttime.setText("请选择时段");
        }
        // A chosen time always replaces the prompt, whatever the property is.
        if (!StringUtil.isNullOrEmpty(scenicSpotsResultList.get(position).getTimeSelect())){
            holder.selecttime.setText(scenicSpotsResultList.get(position).getTimeSelect());
        }


        holder.rlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the position captured at bind time. setTimeSelectListener must be
                // called before any tap, because the listener is used without a null check.
                selectListener.timeSelectOnClick(position);
            }
        });
    }

    public void timeShow() {
    }

    @Override
    public int getItemCount() {
        return scenicSpotsResultList.size();
    }


    /**
     * Receives the position of the tapped row.
     */
    public interface timeSelectListener {
        void timeSelectOnClick(int position);
    }

    public interface timeSelectShowListener {
        void timeShow();
    }

    public void setTimeSelectListener(timeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setTimeSelectShowListener(timeSelectShowListener showListener) {
        this.showListener = showListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rlSelect;
        private final TextView selectTitle;
        private final TextView selecttime;

        public ViewHolder(View view) {
            super(view);
            selectTitle = view.findViewById(R.id.tv_select_first_title);
            selecttime = view.findViewById(R.id.tv_first_data_time);
            rlSelect = view.findViewById(R.id.rl_select_time);
        }
    }
}
