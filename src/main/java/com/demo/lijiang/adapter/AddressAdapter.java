/*
 * Supplies a list of SearchAddressInfo entries to an adapter-backed list, building each row from
 * its entry's title, its addressName and a check mark that shows when isChoose is set. setData
 * replaces the whole list and makes the widget redraw from it.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.SearchAddressInfo;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter {
    private ArrayList<SearchAddressInfo> mData;
    private Context context;
 public AddressAdapter(Context context, ArrayList<SearchAddressInfo> mData){
     this.context=context;
     this.mData =mData;
 }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not used, so each getView returns
        // a fresh view.
        View view = View.inflate(context, R.layout.item_adapter,null);
        TextView address =view.findViewById(R.id.address);
        TextView des =view.findViewById(R.id.des);
        ImageView ima = view.findViewById(R.id.check);
        SearchAddressInfo info= mData.get(position);

        // The first row hides its description line, and every later row shows it.
        if(position ==0){
            des.setVisibility(View.GONE);
        }else{
            des.setVisibility(View.VISIBLE);
        }
        if(info.isChoose){
            ima.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the check mark's space in the row, whereas GONE would remove it.
            ima.setVisibility(View.INVISIBLE);
        }
        address.setText(info.title);
        des.setText(info.addressName);
        return view;
    }

    public void setData(ArrayList<SearchAddressInfo> dataList) {
      // Stores the given list reference, then notifyDataSetChanged makes the widget call getCount
      // and getView again.
      mData=dataList;
      notifyDataSetChanged();
    }
}
