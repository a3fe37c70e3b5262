/*
 * Binds one card per scenic spot with its distance from the user, its lowest product price, its
 * first picture, short name, theme tags and a TOP rank taken from the row position. The user's
 * longitude and latitude arrive as strings at construction and are parsed on every bind. Each
 * bound name view is recorded in list so that getitemView can hand a row's view to outside code.
 * removeData edits datas, which is passed in separately from the list given to the base adapter,
 * so what it removes depends on the caller passing the same list for both.
 */
package com.demo.lijiang.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.SpotsMoreLisResponse;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.LocationUtil;
import com.demo.lijiang.utils.RecyclerUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpotsmoreListAdapter extends BaseQuickAdapter<SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean, BaseViewHolder> {
    private BaseAdapterListener<SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean> baseAdapterListener;
    /**
     * Holds the name views indexed by row position. convert fills it and getitemView reads it.
     */
    private List<TextView> list = new ArrayList<>();
    List<SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean> datas;
    /**
     * A scratch list reused across binds to collect sale prices for the minimum; it is cleared
     * before each use.
     */
    List<Double> input = new ArrayList<>();
    public String longitude, latitude;
    public SpotsmoreListAdapter(int layoutResId, List<SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean> data,List<SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean> datas,String longitude,String latitude, BaseAdapterListener<SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean> baseAdapterListener) {
        super(layoutResId, data);
        this.baseAdapterListener=baseAdapterListener;
        this.datas=datas;
        this.longitude=longitude;
        this.latitude=latitude;
    }

    /**
     * Returns the product name view recorded for a position, falling back to the first one; with
     * nothing bound yet, list.get(0) throws. A position whose row is not bound now gives null.
     */
    public TextView getitemView(int position){
        if (list != null && list.size()>position) {
            return list.get(position);
        } else {
            return list.get(0);
        }
    }

    /**
     * item删除方法
     * @param position
     */
    public void removeData(int position){
        datas.remove(position);
        notifyItemRemoved(position);
        // The full refresh after the removal rebinds every remaining row, so each TOP rank is
        // recomputed from its new position.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean item) {

        // latiLongitude holds longitude first, then latitude, separated by a comma. For example,
        // "100.2,26.9" gives longitudes 100.2 and latitudes 26.9. A value with fewer than two
        // parts throws at list.get(1).
        String[] parts = item.latiLongitude.split(",");
        List<String> list = new ArrayList<>();
        for (String part : parts) {
            list.add(part);
        }
        String longitudes = list.get(0); // 经度

        String latitudes = list.get(1); // 纬度
        // The user's position strings are parsed on every bind; null or non-numeric values throw
        // here.
        // getDistance takes each point latitude first.
        double juli = LocationUtil.getDistance(Double.parseDouble(SpotsmoreListAdapter.this.latitude), Double.parseDouble(SpotsmoreListAdapter.this.longitude), Double.parseDouble(latitudes), Double.parseDouble(longitudes));
        // Distances over 100 are shown only as >100km. Otherwise the raw double is printed as it
        // is, with no rounding.
        if (juli>100){
            helper.setText(R.id.juli,"距离您>100km");
        }else{
            helper.setText(R.id.juli,"距离您"+juli+"km");
        }

        if (item.cooperativeProductResultList.size()==0){
            helper.setText(R.id.ljfm_rl_tv_price, "0");
        }else {
            // This pattern drops trailing zeros and a bare decimal point, so 80.0 shows as 80 and
            // 80.50 shows as 80.5.
            DecimalFormat decimalFormat1 = new DecimalFormat("###################.###########");
            input.clear();

            for (int a=0;a<item.cooperativeProductResultList.size();a++){
                // Collections.min then picks the lowest of these prices, so 120, 80.5 and 99
                // display as 80.5.
                input.add(Double.valueOf(item.cooperativeProductResultList.get(a).salePrice));
            }

            helper.setText(R.id.ljfm_rl_tv_price, decimalFormat1.format(Collections.min(input)));
        }


        // Only the first picture is used, so an empty picture list throws here.
        Glide.with(mContext)
                .load(item.picturePathList.get(0).picturePath)
                .placeholder(R.mipmap.none_content)
                .error(R.mipmap.none_content)
                .fitCenter()
                .into((ImageView) helper.getView(R.id.lijiangfm_recommend_img));///加载图片
        helper.setText(R.id.productName,item.scenicSpotsShortName);
        // The themes are joined with " | ", so [A, B] displays as "A | B".
        helper.setText(R.id.qualityGrade, TextUtils.join(" | ", item.themeTypeList));
        //记录itemView的TextView文本框
        RecyclerUtils.putRowView(this.list, helper.getPosition(), (TextView) helper.getView(R.id.productName));

        // The rank is the row position plus one, so the first row reads TOP 1.
        helper.setText(R.id.top,"TOP "+(helper.getPosition()+1));

    }
}
