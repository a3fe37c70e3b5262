/*
 * Handles an AMap map's marker popups and clicks: getInfoWindow builds a custom popup that shows
 * the marker's snippet in a text view and logs its title, snippet and coordinates. The two click
 * callbacks only log, and the marker click leaves the event unconsumed.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.demo.lijiang.R;

public class WindowAdapter implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener {
    private static final String TAG = "WindowAdapter";
    private Context context;

    public WindowAdapter(Context context){
        this.context = context;
    }
    //自定义一个布局到弹窗上
    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated on each call with no parent, so nothing from an earlier popup
        // carries over to the next one.
        View infoWindow = LayoutInflater.from(this.context).inflate(R.layout.layout_info_item,null);
        TextView textView = (TextView)infoWindow.findViewById(R.id.info_address);
        textView.setText(marker.getSnippet());
        Log.e(TAG, "getInfoWindow1: " + marker.getTitle());
        Log.e(TAG, "getInfoWindow: " + marker.getSnippet());
        Log.e(TAG, "getInfoWindow: " + marker.getPosition().latitude);
        Log.e(TAG, "getInfoWindow: " + marker.getPosition().longitude);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null, since the custom view from getInfoWindow already supplies the whole popup.
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Log.e(TAG, "InfoWindow被点击了");
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.e(TAG, "Marker被点击了");
        // Returning false does not consume the click, so the map's default marker handling still
        // runs after the log.
        return false;
    }
}
