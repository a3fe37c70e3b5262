/*
 * Renders the booking notes held in PublicConfig.scenicSpotsYdxz as HTML in a WebView. The field
 * is read once in initView, so later changes to it are not shown until the view is set up again.
 */
package com.demo.lijiang.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.utils.htmlUtils;

public class PurchaseFragment extends BaseFragment {
    private WebView goumaixuhzi;
    private String notesForBookings;

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_purchase, null);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        goumaixuhzi = view.findViewById(R.id.goumaixuzhi);
        notesForBookings = PublicConfig.scenicSpotsYdxz;
        goumaixuhzi.getSettings();
        goumaixuhzi.loadDataWithBaseURL(null, htmlUtils.turnHTML(notesForBookings), "text/html", "UTF-8", null);
    }
}
