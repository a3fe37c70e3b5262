/*
 * Binds scenic spot rows with a name, theme tags, a rank, the lowest product price, a picture and
 * a distance from the user. The user's position arrives as strings in the constructor. Each row's
 * "longitude,latitude" string goes through baidu2AMap before the distance is measured. baidu2AMap
 * uses sinOffset, cosOffset and roundTo8 to invert a fixed forward coordinate transform by
 * iteration. The input and baidu2amap fields are overwritten on every bind, so they only ever hold
 * the last row's values.
 */
package com.demo.lijiang.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.utils.LocationUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LijiangRecommandAdapter extends BaseQuickAdapter<ScenicspotsResponse, BaseViewHolder> {
    /**
     * Scratch list for sale prices. It is cleared and refilled on each bind, not kept per row.
     */
    List<Double> input = new ArrayList<>();
    public String longitude;
    public String latitude;


    /**
     * Used only to turn degrees into radians in sinOffset and cosOffset.
     */
    private static double PI = 3.141592653589793;

    /**
     * Holds the converted pair of whichever row was bound last, in [latitude, longitude] order.
     */
    private double[] baidu2amap;

    /**
     * 百度地图转化高德地图经纬度
     *
     */
    public static double[] baidu2AMap(double latitude, double longitude) {

        // A zero in either coordinate skips the conversion and returns the pair unchanged, still
        // in [latitude, longitude] order.
        if (longitude == 0 || latitude == 0) {
            return new double[]{latitude, longitude};
        }
        double[] tempLonLat = null;
        // Starting offsets for an iterative inverse. Each pass shifts the input by the offsets,
        // applies the forward transform to the shifted point, and adjusts the offsets by the
        // remaining difference. Two passes are run.
        double lonOffset = 0.006401062;
        double latOffset = 0.0060424805;
        // 多次迭代，提高精准度
        for (int i = 0; i < 2; i++) {
            try {
                tempLonLat = new double[2];
                double x = longitude - lonOffset;
                double y = latitude - latOffset;
                double[] bdLonLat = new double[2];
                // Forward transform in polar form: the radius and angle of the shifted point each
                // get a small periodic term from sinOffset and cosOffset.
                double z = sinOffset(y) + Math.sqrt(x * x + y * y);
                double theta = cosOffset(x) + Math.atan2(y, x);
                bdLonLat[1] = roundTo8(z * Math.cos(theta) + 0.0065);//经度
                bdLonLat[0] = roundTo8(z * Math.sin(theta) + 0.006);//维度
                // Corrects the guess by the gap between the forward result and the original input.
                // The next pass reuses that gap through lonOffset and latOffset.
                tempLonLat[1] = roundTo8(longitude + x - bdLonLat[1]);  //经度
                tempLonLat[0] = roundTo8(latitude + y - bdLonLat[0]);  //维度
                lonOffset = longitude - tempLonLat[1];
                latOffset = latitude - tempLonLat[0];
            } catch (Throwable e) {
                // Any error, including a BigDecimal failure on a NaN or infinite value in
                // roundTo8, falls back to the unconverted input.
                return new double[]{latitude, longitude};
            }
        }
        return tempLonLat;
    }

    /**
     * Small periodic term used in the radius. The argument is multiplied by 3000 and converted
     * from degrees to radians.
     */
    private static double sinOffset(double offset) {
        return (2.0E-5 * Math.sin(offset * 3000.0 * (PI / 180.0)));
    }

    private static double cosOffset(double offset) {
        return (3.0E-6 * Math.cos(offset * 3000.0 * (PI / 180.0)));
    }


    /**
     * 保留8位小数，四舍五入
     */
    private static double roundTo8(double val) {
        // new BigDecimal(double) takes the exact binary value before rounding half up to 8 places,
        // so for example 0.123456789 becomes 0.12345679.
        BigDecimal bigDecimal = new BigDecimal(val);
        bigDecimal = bigDecimal.setScale(8, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    public LijiangRecommandAdapter(int layoutResId, List<ScenicspotsResponse> scenicspotsResponse, String longitude, String latitude) {
        super(layoutResId, scenicspotsResponse);
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenicspotsResponse item) {
        // The stored string holds longitude first and latitude second. Index 1 is therefore passed
        // as latitude and index 0 as longitude. A string without a comma makes list.get(1) throw.
        String[] latiLongitude = item.latiLongitude.split(",");
        List<String> list = new ArrayList<>();
        for (String s : latiLongitude) {
            list.add(s);
        }
        // Result order is [latitude, longitude], so ss1 below is the converted latitude and ss2
        // the converted longitude.
        double[] ints = baidu2amap = baidu2AMap(Double.parseDouble(list.get(1)), Double.parseDouble(list.get(0)));
        List<Double> ss = new ArrayList<Double>();
        for (double d : ints) {
            ss.add(d);
        }
        Double ss1 = ss.get(0);
        Double ss2 = ss.get(1);
        // The user's coordinates are stored as strings and parsed on every bind, so a non-numeric
        // value throws here.
        double distance = LocationUtil.getDistance(Double.parseDouble(latitude), Double.parseDouble(longitude), ss1, ss2);
        // Any distance over 100 shows a fixed ">100km" label. Smaller values are printed raw, with
        // no rounding, followed by "km".
        if (distance > 100) {
            helper.setText(R.id.juli, "距离您>100km");
        } else helper.setText(R.id.juli, "距离您" + distance + "km");
        if (item.cooperativeProductResultList.size() == 0) {
            helper.setText(R.id.ljfm_rl_tv_price, "0");
        } else {
            // The pattern prints no trailing zeros and no grouping, so 120.50 shows as "120.5" and
            // 80.0 as "80".
            DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
            input.clear();
            for (int i = 0; i < item.cooperativeProductResultList.size(); i++) {
                Double minPrice = Double.valueOf(item.cooperativeProductResultList.get(i).salePrice);
                input.add(minPrice);
            }
            // Shows the lowest salePrice among the cooperative products; prices 99 and 80.5 give
            // "80.5".
            String minValue = decimalFormat.format(Collections.min(input));
            helper.setText(R.id.ljfm_rl_tv_price, minValue);
        }
        Glide.with(mContext).load(item.picturePathList.get(0).picturePath).placeholder(R.mipmap.none_content).
                error(R.mipmap.none_content).fitCenter().
                into((ImageView) helper.getView(R.id.lijiangfm_recommend_img));
        helper.setText(R.id.productName, item.scenicSpotsShortName);
        helper.setText(R.id.qualityGrade, TextUtils.join(" | ", item.themeTypeList));
        // Rank text is 1-based, so the first row reads "TOP 1".
        helper.setText(R.id.top, "TOP " + String.valueOf(helper.getPosition() + 1));
    }
}
