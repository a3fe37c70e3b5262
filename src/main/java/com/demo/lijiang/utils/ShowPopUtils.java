package com.demo.lijiang.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.TouristRouteResponse;
import com.demo.lijiang.presenter.iPresenter.TakePhotoPopWinListener;
import com.demo.lijiang.widgets.TakePhotoPopWin;

import java.util.List;

/**
 * Opens the price calendar (TakePhotoPopWin) at the bottom of the order screens. The day picked
 * goes to the TakePhotoPopWin.CallBack that the screen registered with new TakePhotoPopWin(this).
 */
public class ShowPopUtils {

    /**
     * Ticket products pass list1 and responses with routeResponse null; routes pass list2 and
     * routeResponse. anchor is any view of the screen; listener gets the popup's clicks.
     */
    public void showPopFormBottom(Activity activity, List<CalendarinformationResponse.ProductPriceListBean> list1,
                                  ProductDetailsResponses responses, List<TouristRouteResponse.ProductPriceListBean> list2,
                                  TouristRouteResponse routeResponse, View anchor, final TakePhotoPopWinListener listener) {
        // The click is forwarded through a wrapper so a null listener is simply ignored.
        TakePhotoPopWin popWin = new TakePhotoPopWin(activity, list1, responses, list2, routeResponse, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        // anchor only supplies the window token. The popup sits at the bottom edge, centred
        // horizontally, with no offset.
        popWin.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
