/*
 * Feeds a single-choice list: each queryBusinesResponse becomes one row inflated from
 * list_cell_select_single, and getView fills that row's one TextView with a label taken from the
 * item.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.queryBusinesResponse;

import java.util.List;

public class SearchSelectAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, so getCount and getView read the list that was passed in; changes to it
     * show only after notifyDataSetChanged.
     */
    private List<queryBusinesResponse> Datas;

    public SearchSelectAdapter(Context context, List<queryBusinesResponse> Datas) {
        this.context = context;
        this.Datas = Datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return Datas.size();
    }

    @Override
    public queryBusinesResponse getItem(int position) {
        return Datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A row is inflated only when there is no view to recycle; the ViewHolder is stored as the
        // tag so reused rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_cell_select_single, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置数据
        if (Datas.get(position).businessOrgShortName != null){
            // Later non-null fields overwrite this text, so codeValue wins over
            // managerOrgShortName, which wins over businessOrgShortName.
            holder.info.setText(Datas.get(position).businessOrgShortName);
        }
        if (Datas.get(position).managerOrgShortName != null){
            holder.info.setText(Datas.get(position).managerOrgShortName);
        }
        if (Datas.get(position).codeValue != null){
            holder.info.setText(Datas.get(position).codeValue);
        }

        return convertView;
    }


    static class ViewHolder {
        TextView info;

        public ViewHolder(View view) {
            info = (TextView) view.findViewById(R.id.tv_select_info);
        }
    }
}
